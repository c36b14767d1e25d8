/*
 * Runs the app's splash screen: it starts the analytics and ad SDKs, then sends the user to the
 * main screen, opening it just before a full-screen ad when one loads. When offline it opens the
 * main screen at once; when online it tries an AdMob interstitial first, then an AdMob native ad
 * shown in FullScreenHolderActivity, then an IronSource interstitial. The userLeftApp flag is set
 * by onUserLeaveHint and cleared in onResume, and every ad callback checks it before navigating.
 * onPause detaches ad listeners and may call finishAffinity.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.customads.CustomAdsClass;
import com.ac.englishtourdutraslator.customads.LogM;
import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.utils.AlarmReceiver;
import com.ac.englishtourdutraslator.utils.AppConstants;
import com.ac.englishtourdutraslator.utils.FirebaseConfigManager;
import com.ac.englishtourdutraslator.utils.NotificationScheduler;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class UrduSplashActivity extends AppCompatActivity {


    boolean running = true;

    TextView versionText;

    /**
     * Used only to call initAds once at startup; the separate adsUtils instance handles banner,
     * interstitial and native loads and the skip path.
     */
    UrduAllInOneAdsUtils startupAdsUtils;

    FloatingActionButton skipButton;
    /**
     * Set only when the AdMob interstitial loads; onPause uses a non-null value as the signal to
     * detach its callback and close the task's activities.
     */
    InterstitialAd interstitialAd;
    UrduAllInOneAdsUtils adsUtils;
    /**
     * Stays null until loadNativeAd runs, so onPause treats a non-null builder as proof that the
     * native fallback was started.
     */
    AdLoader.Builder nativeAdBuilder;
    /**
     * Starts at 10 but is overwritten in onCreate with the stored COUNT preference; nothing else
     * in this class reads it.
     */
    int adCount = 10;

    /**
     * Fallback IronSource user ID, used when the advertiser ID comes back null or empty.
     */
    private final String defaultUserId = "userId";


    /**
     * Sets the user ID, initialises IronSource with the given app key and registers a listener
     * before asking for an interstitial. The listener only logs and shows toasts; the ad is shown
     * only from the native-ad failure path in loadNativeAd, which checks
     * IronSource.isInterstitialReady().
     */
    private void initIronSource(String ironSourceAppKey, String userId) {
        // tracking callbacks on the client side
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // set a unique user id
        IronSource.setUserId(userId);
        // initialize IronSource ads
        IronSource.init(this, ironSourceAppKey);
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {
                LogM.e("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                LogM.showToast(UrduSplashActivity.this, "onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                LogM.e("SPLASH", "IRONSRC Splash onInterstitialAdLoadFailed" + error.getErrorMessage());
                LogM.showToast(UrduSplashActivity.this, "Ads is Failed" + error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                LogM.e("SPLASH", "Splash onInterstitialAdOpened");
            }

            @Override
            public void onInterstitialAdClosed() {
                LogM.e("SPLASH", "Splash onInterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                LogM.e("SPLASH", "onInterstitialAdShowSucceeded");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                LogM.e("SPLASH", "IRONSRC onInterstitialAdShowFailed" + error.getErrorMessage());
                LogM.showToast(UrduSplashActivity.this, "Ads is Failed" + error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked() {
                LogM.e("SPLASH", "onInterstitialAdClicked");
            }
        });
        // Starts the load now so an interstitial may already be ready if the AdMob native fallback
        // later fails.
        IronSource.loadInterstitial();
    }

    /**
     * The lookup runs in doInBackground off the main thread, and AsyncTask hands the result back
     * on the main thread through onPostExecute, where IronSource setup continues.
     */
    private void fetchAdvertiserId() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(UrduSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertiserId) {
                onIdReceived(advertiserId);
            }
        };
        task.execute();
    }

    /**
     * Completes IronSource setup once the advertiser ID is known. The app key comes from the
     * IORNSOURCE_ID preference. Any exception is printed and swallowed, so a failed IronSource
     * setup never stops the splash flow.
     */
    private void onIdReceived(String id) {
        // if no ID is provided use the default ID
        if (TextUtils.isEmpty(id)) {
            id = defaultUserId;
        }
        LogM.e("SPLASH", "ads" + id);

        try {
            // init IronSource using the ID as userID
            initIronSource(UtilSharePref.getString(UtilSharePref.IORNSOURCE_ID), id);

            // add the id as userID to IronSource
            IronSource.setUserId(id);

        } catch (Exception ex) {

            //log the exception
            ex.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on only from API 35 upward, and it is called before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);


        this.startupAdsUtils = new UrduAllInOneAdsUtils(this);
        this.startupAdsUtils.initAds();
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        // Initialize AppLovin Max SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });

        // Starts a remote config fetch-and-activate; this method does not wait for its result
        // before reading preferences below.
        FirebaseConfigManager firebaseConfigManager = new FirebaseConfigManager();
        firebaseConfigManager.fetchAndActivate();

        CustomAdsClass.setAdsPreferences();

        versionText = findViewById(R.id.txtVersion);
        skipButton = findViewById(R.id.btnSkip);


        IronSource.init(this, UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
        adsUtils = new UrduAllInOneAdsUtils(this);
        // Reads the stored count preference, replacing the default of 10.
        adCount = UtilSharePref.getInt(UtilSharePref.COUNT);
        versionText.setText("V3_3.0.2");

        // In test mode the IronSource integration check runs, which only reports on the SDK setup.
        if (UrduAllInOneAdsUtils.testMode) {
            IntegrationHelper.validateIntegration(this);
        }


        // The online path shows ads; the offline path goes straight to the main screen and
        // finishes this activity. In both cases the lines after this if/else still run, so the
        // alarm and the adsUtils loads happen either way.
        if (CustomAdsClass.isConnectingToInternet(this)) {
            try {


                // Reveals the skip button 15000 ms from now, so a user stuck waiting on slow ad
                // loads can move on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        skipButton.setVisibility(View.VISIBLE);
                    }
                }, 15000);

                // Starts the ad chain (interstitial, then native, then IronSource). It also starts
                // the advertiser ID lookup, which sets up IronSource in the background.
                loadInterstitialAd();
                fetchAdvertiserId();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            LogM.e("MainACT", "::: From internet chk() Method");
            startActivity(new Intent(UrduSplashActivity.this, UrduMainActivity_New.class));
            finish();
        }

        // Registers the daily notification alarm on every splash creation, online or offline.
        NotificationScheduler.scheduleDailyAlarm(this, AlarmReceiver.class, 18, 48);

        adsUtils.loadBannerAd();
        adsUtils.loadInterstitialAds();
        adsUtils.loadNativeAds();
        // Hides the skip button at once; the delayed runnable above runs later on the main thread
        // and makes it visible after the 15 seconds.
        skipButton.setVisibility(View.GONE);

        // Skipping opens the main screen and finishes the splash, then hands control to
        // adsUtils.openMainAfterSplash.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UrduSplashActivity.this, UrduMainActivity_New.class));
                finish();
                adsUtils.openMainAfterSplash();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * IronSource is paused and its listener removed so its callbacks stop reaching this screen. If
     * an AdMob interstitial loaded or the native fallback began, callbacks are detached and
     * finishAffinity closes this activity and the ones below it in the task.
     */
    @Override
    protected void onPause() {
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            finishAffinity();
        }

        if (nativeAdBuilder != null) {
            LogM.e("admobbuilder", "inside method pause :: " + nativeAdBuilder);
            nativeAdBuilder.forNativeAd(null);
            nativeAdBuilder.withAdListener(null);
            finishAffinity();
            LogM.e("admobbuilder", "finishAffinity");
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the splash, so ad results may open the main screen again.
        userLeftApp = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * True from onUserLeaveHint (for example pressing Home) until the next onResume; while true,
     * ad callbacks neither navigate nor show ads.
     */
    boolean userLeftApp = false;

    @Override
    protected void onUserLeaveHint() {
        LogM.e("splash", "userLeavehint :: " + userLeftApp);
        userLeftApp = true;
        super.onUserLeaveHint();
    }


    /**
     * Picks the test interstitial ID in test mode, otherwise the stored one. A stored value of "0"
     * skips the AdMob interstitial entirely and goes straight to the native fallback, with no
     * interstitial request sent.
     */
    public void loadInterstitialAd() {

        String admobInterstitialId = UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID);

        if (UrduAllInOneAdsUtils.testMode) {
            admobInterstitialId = AppConstants.admobTestInterstitialId;
        } else {
            admobInterstitialId = UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID);
        }

        LogM.e("CUSTOM", "ADMOB INTER ::: " + UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));


        if (admobInterstitialId.equals("0")) {
            loadNativeAd();

        } else {

            InterstitialAd.load(
                    this,
                    admobInterstitialId,
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd intrAd) {
                            // The ad is kept even when it is not shown, which also makes onPause
                            // treat the interstitial path as active.
                            interstitialAd = intrAd;

                            LogM.e("SPLASHN", "ADMOB INTER ::: inside " + UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));

                            // The main screen is started first (which finishes the splash), then
                            // the ad is shown on top, so closing the ad reveals the main screen.
                            // If the user has left, nothing opens and the ad stays unshown.
                            if (!userLeftApp) {
                                openMainActivity();
                                if (interstitialAd != null) {
                                    interstitialAd.setImmersiveMode(true);
                                    interstitialAd.show(UrduSplashActivity.this);
                                }
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            LogM.e("CUSTOM", "ADMOB INTER ::: " + loadAdError.getMessage());
                            // Clearing the field keeps onPause from treating a failed load as an
                            // active interstitial, and control moves to the native fallback.
                            interstitialAd = null;

                            loadNativeAd();
                        }
                    });

        }

    }

    /**
     * Second step of the ad chain. A loaded native ad is stored in the static
     * FullScreenHolderActivity.nativeAd, the main screen opens, and FullScreenHolderActivity is
     * launched above it to display the ad. On failure the main screen opens, and an IronSource
     * interstitial is shown only if one is already loaded.
     */
    public void loadNativeAd() {

        Log.e("SPLASHN ::: ", "Admob native inter -- " + UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));
        Log.e("Admob native inter", UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));

        if (UrduAllInOneAdsUtils.testMode) {
            nativeAdBuilder = new AdLoader.Builder(this, AppConstants.admobTestNativeId);
        } else {
            nativeAdBuilder = new AdLoader.Builder(this, UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));
        }


        AdLoader adLoader = nativeAdBuilder.forNativeAd(

                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        LogM.e("splash", "FullScreenHolderActivity.gadnativeads show done");

                        if (!userLeftApp) {

                            FullScreenHolderActivity.nativeAd = nativeAd;
                            openMainActivity();

                            if (FullScreenHolderActivity.nativeAd != null) {

                                Intent intent = new Intent(UrduSplashActivity.this, FullScreenHolderActivity.class);
                                startActivity(intent);
                            }
                        }

                    }
                }
        ).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        if (!userLeftApp) {

                            // Clears the static slot so a later load attempt in the check below is
                            // not blocked by a stale ad.
                            FullScreenHolderActivity.nativeAd = null;
                            openMainActivity();

                            // This is the only place the IronSource interstitial is shown, and
                            // only if its earlier load has finished by now.
                            if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                                LogM.e("splash", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());
                            }
                        }

                    }
                }
        ).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // The static ad outlives this activity instance. When one is already held, no request goes
        // out and none of the callbacks above run, so nothing here navigates and the splash waits
        // for the skip button.
        if (FullScreenHolderActivity.nativeAd == null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }

    /**
     * Starts the main screen and finishes the splash. Callers launch their ad screens after this
     * so those screens sit above the main one. Each call starts a new main screen instance.
     */
    public void openMainActivity() {
        LogM.e("SPLASH", "SPLASH startSimpleActivity");

        startActivity(new Intent(UrduSplashActivity.this, UrduMainActivity_New.class));

        finish();
    }
}
