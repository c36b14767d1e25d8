/*
 * Full-screen holder for a native ad placed in the static nativeAd before launch. Only the ad's
 * headline is drawn, and with no ad only the close control shows.
 */
package com.ac.englishtourdutraslator.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtourdutraslator.R;
import com.google.android.gms.ads.nativead.NativeAd;

/** Shows the native ad handed over in nativeAd full screen, with a close control. */
public class FullScreenHolderActivity extends AppCompatActivity {

    /**
     * Must be assigned before this activity starts, because it is read once in onCreate.
     */
    public static NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        if (nativeAd != null) {
            TextView headline = new TextView(this);
            headline.setText(nativeAd.getHeadline());
            ((ViewGroup) findViewById(R.id.fullAdContainer)).addView(headline);
        }
        findViewById(R.id.closeAd).setOnClickListener(v -> finish());
    }
}
