/*
 * Every placement loads an AdMob ad whose unit id comes from adUnit. Banners and natives enter
 * their container only when a load succeeds. When a load fails, the container is handed to a
 * house-ad loader instead. Both full-screen paths share one static request counter, so calls from
 * any screen advance it together. The preloaded interstitial and native ad are held in static
 * fields: loadAds fills them and the show methods consume them.
 */
package com.ac.englishtourdutraslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.customads.CustomAdsClass;
import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.ui.FullScreenHolderActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Every ad placement of the app. Each asks AdMob first; when AdMob has no fill, the house ad from
 * CustomAdsClass is shown in the same container. Interstitials show on every COUNT-th request.
 */
public class UrduAllInOneAdsUtils {

    /**
     * Global switch read on every adUnit call; changing it affects only requests built afterwards.
     */
    public static boolean testMode = false;
    /** Interstitial requests made so far, across screens. */
    static int interstitialRequests = 0;
    /**
     * Shared by all instances; filled by loadInterstitialAds and cleared after showing, so each
     * loaded ad shows at most once.
     */
    static InterstitialAd interstitialAd;

    private final Activity activity;

    public UrduAllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    public void initAds() {
        // The empty callback means nothing here waits for initialization to finish before loading
        // ads.
        MobileAds.initialize(activity, status -> {
        });
    }

    /** Fetches the house-ad settings into the cache, once per start of the main screen, whose consent step starts the ad SDK. */
    public void initialize() {
        CustomAdsClass.loadAdsSettings(activity);
    }

    public void loadBannerAd() {
        // Screens without this container id simply get no banner.
        FrameLayout container = activity.findViewById(R.id.bannerAdNewMain);
        if (container != null) {
            loadBannerAd(container);
        }
    }

    public void loadBannerAd(FrameLayout container) {
        showBanner(container, () -> CustomAdsClass.loadBannerAds(activity, container));
    }

    public void showBannerAd(ViewGroup container) {
        showBanner(container, () -> CustomAdsClass.loadShortBannerAds(activity, container));
    }

    public void loadNativeAd(ViewGroup container) {
        showNative(container, () -> CustomAdsClass.loadNativeAds(activity, container));
    }

    public void showNativeAd(ViewGroup container) {
        loadNativeAd(container);
    }

    public void loadExitAd(FrameLayout container) {
        showNative(container, () -> CustomAdsClass.loadOfferHorizontalAds(activity, container));
    }

    public void loadAds() {
        loadInterstitialAds();
        loadNativeAds();
    }

    public void loadInterstitialAds() {
        // Load failures are not handled here; the field stays null and showInterstitialAd then
        // falls back to the house full-screen ad.
        InterstitialAd.load(activity, adUnit(UtilSharePref.ADMOB_INTRESTIAL_ID, AppConstants.admobTestInterstitialId), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Preloads the native ad that showSecondaryAd shows full screen. */
    public void loadNativeAds() {
        // The loaded ad goes into a static field of FullScreenHolderActivity, which
        // showSecondaryAd checks; a later load overwrites an unshown one.
        new AdLoader.Builder(activity, adUnit(UtilSharePref.ADMOB_NATIVE_ID, AppConstants.admobTestNativeId))
                .forNativeAd(ad -> FullScreenHolderActivity.nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Skip on the splash: the preloaded interstitial, if any, shows over the main screen. */
    public void openMainAfterSplash() {
        // Clearing the field after show means the next due interstitial uses the house ad until
        // loadInterstitialAds runs again.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }

    public void showInterstitialAd() {
        // Nothing shows unless the counter says this call is due; then the preloaded interstitial
        // wins over the house ad.
        if (nextInterstitialIsDue()) {
            if (interstitialAd != null) {
                openMainAfterSplash();
            } else {
                CustomAdsClass.loadFullScreenAds(activity);
            }
        }
    }

    public void showSecondaryAd() {
        if (nextInterstitialIsDue()) {
            // Prefers the preloaded native ad shown on its own full-screen activity; with none
            // loaded, the house full-screen ad is used.
            if (FullScreenHolderActivity.nativeAd != null) {
                activity.startActivity(new Intent(activity, FullScreenHolderActivity.class));
            } else {
                CustomAdsClass.loadFullScreenAds(activity);
            }
        }
    }

    private boolean nextInterstitialIsDue() {
        // COUNT is read fresh on every call, so a new settings value takes effect at once.
        int count = UtilSharePref.getInt(UtilSharePref.COUNT);
        // The counter rises even when nothing is due, and starts from 0 only in a new process.
        // With COUNT 3, calls 1 and 2 return false, call 3 gives 3 % 3 == 0 and returns true, and
        // call 6 is next.
        interstitialRequests++;
        // A COUNT of 0 or less turns every full-screen ad off and also avoids a modulo by zero.
        return count > 0 && interstitialRequests % count == 0;
    }

    private String adUnit(String prefKey, String testId) {
        return testMode ? testId : UtilSharePref.getString(prefKey);
    }

    private void showBanner(ViewGroup container, Runnable houseAd) {
        // A fresh AdView per call; the container keeps its current contents until the load
        // succeeds or the house ad takes over.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit(UtilSharePref.ADMOB_BANNER_ID, AppConstants.admobTestBannerId));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first stops an earlier banner or house ad from staying beside the new
                // one.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                houseAd.run();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void showNative(ViewGroup container, Runnable houseAd) {
        // Shows only the native ad's headline, as a plain TextView that replaces the container's
        // contents.
        new AdLoader.Builder(activity, adUnit(UtilSharePref.ADMOB_NATIVE_ID, AppConstants.admobTestNativeId))
                .forNativeAd(ad -> {
                    TextView headline = new TextView(activity);
                    headline.setText(ad.getHeadline());
                    container.removeAllViews();
                    container.addView(headline);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        houseAd.run();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
