/*
 * Robolectric tests of the launch screen. They cover the version label and the stored COUNT
 * default, and the hand-off to the main screen after an unfilled ad or when offline. They also
 * check the skip button that appears after a delay. Each test checks which intents the splash
 * queued, read one at a time through its shadow.
 */
package com.ac.englishtourdutraslator;

import static com.ac.englishtourdutraslator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.ui.UrduMainActivity_New;
import com.ac.englishtourdutraslator.ui.UrduSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsVersionWritesDefaultsAndOpensMainAfterNoFill() {
        UrduSplashActivity splash = start(UrduSplashActivity.class);
        assertEquals("V3_3.0.2", ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        // COUNT already reads 7 right after the splash is set up, before the looper has run.
        assertEquals(7, UtilSharePref.getInt(UtilSharePref.COUNT));
        // Running the queued main-looper tasks lets the splash finish its pending work and start
        // the main screen.
        idle();
        Intent next = next(splash);
        assertEquals(UrduMainActivity_New.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        UrduMainActivity_New main = start(UrduMainActivity_New.class, next);
        assertFalse(((TextView) main.findViewById(R.id.selected_word_txt)).getText().toString().isEmpty());
    }

    @Test
    public void offlineTheSplashOpensMainAtOnce() {
        goOffline(RuntimeEnvironment.getApplication());
        // Only create() runs here, so when offline the splash must start the main screen from
        // onCreate itself.
        UrduSplashActivity splash = Robolectric.buildActivity(UrduSplashActivity.class).create().get();
        assertEquals(UrduMainActivity_New.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipShowsAfterFifteenSecondsAndOpensMain() {
        UrduSplashActivity splash = start(UrduSplashActivity.class);
        View skip = splash.findViewById(R.id.btnSkip);
        assertEquals(View.GONE, skip.getVisibility());
        // Moving the looper clock on 15 seconds runs the delayed task that shows the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Pops the intent already queued, so the read after the click sees only what the skip
        // started.
        next(splash);
        skip.performClick();
        assertEquals(UrduMainActivity_New.class.getName(), next(splash).getComponent().getClassName());
    }
}
