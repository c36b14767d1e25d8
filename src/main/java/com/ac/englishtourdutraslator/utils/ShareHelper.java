/*
 * Turns the app's outward actions into intents. Sharing sends a plain-text ACTION_SEND through a
 * system chooser. Rating and more-apps go through openLink, which starts ACTION_VIEW on a URL.
 * Copying writes a plain-text clip and confirms it with a toast.
 */
package com.ac.englishtourdutraslator.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.customads.UtilSharePref;

/** Share, rate, more-apps and copy actions of the app. */
public class ShareHelper {

    public static void shareApp(Activity activity) {
        // The shared text is the app name, a colon and the short link from resources.
        shareText(activity, activity.getString(R.string.app_name) + " : " + activity.getString(R.string.urlShorter));
    }

    public static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "Share To.."));
    }

    /** The store page of this app. */
    public static void rateApp(Activity activity) {
        // Built from the running package name, so the link follows whatever application id the
        // build uses.
        openLink(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    /** The developer's page, as the ad settings last stored it. */
    public static void moreApps(Activity activity) {
        // The URL comes from the shared preferences that the ad settings write, not from
        // resources.
        openLink(activity, UtilSharePref.getString(UtilSharePref.MORE_APP));
    }

    public static void showMoreApps(Activity activity) {
        moreApps(activity);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is always "word"; setting the primary clip replaces whatever the clipboard
        // held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
