/*
 * Holds the parsed ad-settings reply: a status, and a Data block with app links and flags, three
 * groups of ad unit ids named by prefix, and the list of house-ad apps shown by CustomAdsAdapter.
 * Gson matches JSON keys to field names exactly, case included, so renaming a field stops that key
 * from being read.
 */
package com.ac.englishtourdutraslator.customads;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the ad-settings document: a status, the app's settings and ad ids, and the list
 * of house-ad apps. JSON keys are the field names.
 */
public class AdSettingsResponce {

    /**
     * Left null when the key is missing.
     */
    private String status;
    /**
     * Null when the reply has no data object, so check it before reading settings.
     */
    private Data data;

    public String getStatus() { return status; }

    public Data getData() { return data; }

    public static class Data {
        private String appId, appVersionCode, appData, appMoreApps, appPrivacyPolicy, appLink;
        /**
         * These flags read false when their key is absent, so a missing flag cannot be told apart
         * from an explicit false.
         */
        private boolean appExitStatus, appIsLive, GANADS, FBADS, MOADS;
        /**
         * Ad unit ids for the GAN group; like every String field here, each stays null when
         * absent.
         */
        private String GANId, GANInterstitialAds, GANBannerAds, GANRewarededAds, GANNativeAds, GANNativeBanner;
        /**
         * The same set of ids for the FB group.
         */
        private String FBId, FBInterstitialAds, FBBannerAds, FBNativeBanner, FBNativeAds, FBRewarededAds;
        /**
         * The same set of ids for the MO group.
         */
        private String MOId, MOBannerAds, MORewarededAds, MONativeAds, MOInterstitialAds, MONativeBanner;
        /**
         * Starts as an empty list, so a reply without this key gives an empty list rather than
         * null. An explicit JSON null still replaces it.
         */
        private List<CustomAdsAppListItem> customAdsAppList = new ArrayList<>();

        public String getAppId() { return appId; }
        public String getAppVersionCode() { return appVersionCode; }
        public String getAppData() { return appData; }
        public String getAppMoreApps() { return appMoreApps; }
        public String getAppPrivacyPolicy() { return appPrivacyPolicy; }
        public String getAppLink() { return appLink; }
        public boolean isAppExitStatus() { return appExitStatus; }
        public boolean isAppIsLive() { return appIsLive; }
        public boolean isGANADS() { return GANADS; }
        public boolean isFBADS() { return FBADS; }
        public boolean isMOADS() { return MOADS; }
        public String getGANId() { return GANId; }
        public String getGANInterstitialAds() { return GANInterstitialAds; }
        public String getGANBannerAds() { return GANBannerAds; }
        public String getGANRewarededAds() { return GANRewarededAds; }
        public String getGANNativeAds() { return GANNativeAds; }
        public String getGANNativeBanner() { return GANNativeBanner; }
        public String getFBId() { return FBId; }
        public String getFBInterstitialAds() { return FBInterstitialAds; }
        public String getFBBannerAds() { return FBBannerAds; }
        public String getFBNativeBanner() { return FBNativeBanner; }
        public String getFBNativeAds() { return FBNativeAds; }
        public String getFBRewarededAds() { return FBRewarededAds; }
        public String getMOId() { return MOId; }
        public String getMOBannerAds() { return MOBannerAds; }
        public String getMORewarededAds() { return MORewarededAds; }
        public String getMONativeAds() { return MONativeAds; }
        public String getMOInterstitialAds() { return MOInterstitialAds; }
        public String getMONativeBanner() { return MONativeBanner; }
        public List<CustomAdsAppListItem> getCustomAdsAppList() { return customAdsAppList; }
    }

    /** One house-ad app: icon and banner are paths on the ad-settings server. */
    public static class CustomAdsAppListItem {
        /**
         * CustomAdsAdapter uses appPackage to check for and launch an installed app, and appLink
         * when none launches. It appends appIcon to the server base URL and uses app_type to label
         * "web" entries.
         */
        private String appId, appName, appPackage, appLink, appIcon, appBanner, app_type;

        public String getAppId() { return appId; }
        public String getAppName() { return appName; }
        public String getAppPackage() { return appPackage; }
        public String getAppLink() { return appLink; }
        public String getAppIcon() { return appIcon; }
        public String getAppBanner() { return appBanner; }
        public String getApp_type() { return app_type; }
    }
}
