package com.ac.englishtourdutraslator.customads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtourdutraslator.R;

/** The full-screen house ad: one app from the cached settings, drawn by CustomAdsClass, with a close control. */
public class CustomAdsFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        CustomAdsClass.loadNativeAds(this, findViewById(R.id.fullAdContainer));
        findViewById(R.id.closeAd).setOnClickListener(v -> finish());
    }
}
