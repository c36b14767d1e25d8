package com.ac.englishtourdutraslator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ac.englishtourdutraslator.customads.CustomAdsClass;
import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.ui.UrduMainActivity_New;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Runs the main looper, waits for network callbacks and reads what a screen started. */
public final class TestSupport {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Marks every network the device knows as disconnected. */
    public static void goOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(manager).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Runs the main looper until the condition holds, for callbacks that come back from a server. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds and no thread is still in an ad-settings callback, which
     * Retrofit runs on OkHttp's threads and which writes its settings in steps.
     */
    public static void waitForSettingsReply(BooleanSupplier arrived) throws InterruptedException {
        waitUntil(() -> arrived.getAsBoolean() && Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(CustomAdsClass.class.getName() + "$"))));
    }

    /** Starts the main screen and waits until its ad-settings reply has been handled, so it can't overwrite later settings. */
    public static UrduMainActivity_New mainWithSettings() throws InterruptedException {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        waitForSettingsReply(() -> !UtilSharePref.getString(UtilSharePref.SPONSERVALUE).isEmpty());
        return main;
    }

    /** The next activity the screen started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent that started the screen, among all started since the last call (an interstitial may follow it). */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent found = null;
        for (Intent started; (started = next(activity)) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                found = started;
            }
        }
        assertNotNull(screen.getName() + " not started", found);
        return found;
    }

    /** The intent that a chooser started by the screen wraps. */
    public static Intent chosen(Activity activity) {
        Intent chooser = next(activity);
        assertTrue(Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
