/*
 * Sends debug messages to logcat under one fixed tag.
 */
package com.ac.englishtourdutraslator.utils;

import android.util.Log;

public class DebugLogger {
    public static void log(String message) {
        Log.d("UrduApp", message);
    }
}
