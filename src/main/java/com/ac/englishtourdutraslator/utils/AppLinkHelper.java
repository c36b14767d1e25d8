package com.ac.englishtourdutraslator.utils;

import android.app.Activity;

import com.ac.englishtourdutraslator.R;

/** The link actions of one screen; sharing, rating and the developer page go through ShareHelper. */
public class AppLinkHelper {

    private final Activity activity;

    public AppLinkHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        ShareHelper.shareApp(activity);
    }

    public void rateApp() {
        ShareHelper.rateApp(activity);
    }

    /** The app's short link, which leads to its store page. */
    public void openShortUrl() {
        ShareHelper.openLink(activity, activity.getString(R.string.urlShorter));
    }

    public void openAllDictionaryPage() {
        ShareHelper.moreApps(activity);
    }

    public void openEducationApps() {
        ShareHelper.openLink(activity, "https://play.google.com/store/apps/category/EDUCATION");
    }

    public void openEntertainmentApps() {
        ShareHelper.openLink(activity, "https://play.google.com/store/apps/category/ENTERTAINMENT");
    }
}
