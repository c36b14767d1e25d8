package com.ac.englishtourdutraslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.ui.UrduMainActivity_New;
import com.ac.englishtourdutraslator.ui.UrduSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsVersionWritesDefaultsAndOpensMainAfterNoFill() {
        UrduSplashActivity splash = Robolectric.buildActivity(UrduSplashActivity.class).setup().get();
        assertEquals("V3_3.0.2", ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals(7, UtilSharePref.getInt(UtilSharePref.COUNT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UrduMainActivity_New.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        UrduMainActivity_New main = Robolectric.buildActivity(UrduMainActivity_New.class, next).setup().get();
        assertFalse(((TextView) main.findViewById(R.id.selected_word_txt)).getText().toString().isEmpty());
    }
}
