/*
 * Thin static wrappers over Log and a short Toast, so the ad code can log or notify in one call
 * each.
 */
package com.ac.englishtourdutraslator.customads;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** Log and toast shorthands used by the ad code. */
public class LogM {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
