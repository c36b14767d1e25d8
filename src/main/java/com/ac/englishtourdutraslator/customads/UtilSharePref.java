/*
 * Typed get and set helpers over one private preferences file named urdu_prefs, plus the key names
 * used with them. Each call fetches the file through UrduTranslatorApp.instance, so none may run
 * before the Application's onCreate. Reads fall back to "", 0 or false when a key is missing.
 */
package com.ac.englishtourdutraslator.customads;

import android.content.Context;
import android.content.SharedPreferences;

import com.ac.englishtourdutraslator.UrduTranslatorApp;

/**
 * The app's preferences: the cached ad settings, the ad ids copied out of them, and the rate
 * counter. Read and written through UrduTranslatorApp.instance.
 */
public class UtilSharePref {

    /**
     * Each key's text equals its constant name, and changing that text leaves the value saved
     * under the old text unreachable.
     */
    public static final String SPONSERVALUE = "SPONSERVALUE";
    public static final String COUNT = "COUNT";
    public static final String RATE_COUNTER = "RATE_COUNTER";
    public static final String APP_ID = "APP_ID";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String APPNAME = "APPNAME";
    public static final String APP_LINK = "APP_LINK";
    public static final String MORE_APP = "MORE_APP";
    public static final String PRIVACY_POLICY = "PRIVACY_POLICY";
    public static final String ADMOB_STATUS = "ADMOB_STATUS";
    public static final String FB_STATUS = "FB_STATUS";
    public static final String INMOBI_STATUS = "INMOBI_STATUS";
    public static final String ADMOB_APP_ID = "ADMOB_APP_ID";
    public static final String ADMOB_INTRESTIAL_ID = "ADMOB_INTRESTIAL_ID";
    public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID";
    public static final String ADMOB_REWORDED_ID = "ADMOB_REWORDED_ID";
    public static final String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID";
    public static final String ADMOB_NATIVE_BANNER = "ADMOB_NATIVE_BANNER";
    public static final String ADMOB_APP_OPEN = "ADMOB_APP_OPEN";
    public static final String FB_ID = "FB_ID";
    public static final String FB_INTRESTIAL_ID = "FB_INTRESTIAL_ID";
    public static final String FB_BANNER_ID = "FB_BANNER_ID";
    public static final String FB_BANNER_NATIVE_ID = "FB_BANNER_NATIVE_ID";
    public static final String FB_NATIVE_ID = "FB_NATIVE_ID";
    public static final String FB_NATIVE_INTER = "FB_NATIVE_INTER";
    public static final String FB_RACT_BANNER = "FB_RACT_BANNER";
    public static final String INMOBI_BANNER = "INMOBI_BANNER";
    public static final String INMOBI_RECT_BANNER = "INMOBI_RECT_BANNER";
    public static final String INMOBI_NATIVE = "INMOBI_NATIVE";
    public static final String INMOBI_INTERSTITIAL = "INMOBI_INTERSTITIAL";
    public static final String IORNSOURCE_ID = "IORNSOURCE_ID";
    public static final String APPNEXT_ID = "APPNEXT_ID";

    /**
     * Kept in memory only: it starts at 0 in each process and is separate from the value saved
     * under RATE_COUNTER.
     */
    public static int rate_counter = 0;

    private static SharedPreferences prefs() {
        // The platform caches preferences by name, so repeated calls return the same object
        // cheaply.
        return UrduTranslatorApp.instance.getSharedPreferences("urdu_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Reading a key with a different type than it was saved with throws ClassCastException, so
        // keep one type per key.
        return prefs().getString(key, "");
    }

    public static void setString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after it sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
