/*
 * Compile-time string constants for ad placements, plus a version string.
 */
package com.ac.englishtourdutraslator.utils;

/** Ad placement ids used in test mode and as offline defaults. */
public class AppConstants {
    /**
     * UrduAllInOneAdsUtils.adUnit returns these three test ids instead of the stored ids whenever
     * testMode is true.
     */
    public static final String admobTestInterstitialId = "ca-app-pub-test/interstitial";
    public static final String admobTestBannerId = "ca-app-pub-test/banner";
    public static final String admobTestNativeId = "ca-app-pub-test/native";
    public static final String facebookInterstitialPlacement = "FB_INTERSTITIAL_PLACEMENT";
    public static final String facebookRewardedPlacement = "FB_REWARDED_PLACEMENT";
    public static final String facebookNativePlacement = "FB_NATIVE_PLACEMENT";
    public static final String facebookBannerPlacementA = "FB_BANNER_PLACEMENT";
    public static final String facebookSplashPlacement = "FB_SPLASH_PLACEMENT";
    public static final String facebookAppOpenPlacement = "FB_APP_OPEN_PLACEMENT";
    public static final String mediationAppKey = "MEDIATION_APP_KEY";
    public static final String appVersionName = "3.0.2";
}
