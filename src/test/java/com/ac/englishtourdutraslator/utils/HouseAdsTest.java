package com.ac.englishtourdutraslator.utils;

import static com.ac.englishtourdutraslator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.customads.APICall;
import com.ac.englishtourdutraslator.customads.CustomAdsClass;
import com.ac.englishtourdutraslator.customads.CustomAdsFullScreenActivity;
import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.ui.UrduMainActivity_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Runs against the ad-settings replacement server (stubs/adserver), which .ci/run starts. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {

    private static String cache() {
        return UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
    }

    private static TextView appTitle(View container) {
        return container.findViewById(R.id.app_title);
    }

    private static int serverHits(String appId) throws Exception {
        try (InputStream in = new URL(APICall.BASEURLADS + "hits?request_id=" + appId).openStream()) {
            return Integer.parseInt(new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\D", ""));
        }
    }

    private static boolean hitsReach(String appId, int count) {
        try {
            return serverHits(appId) == count;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void settingsFromTheServerAreCachedAndRenderedOnTheNextMainScreen() throws Exception {
        mainWithSettings();
        assertEquals(3, UtilSharePref.getInt(UtilSharePref.COUNT));
        assertEquals("36", UtilSharePref.getString(UtilSharePref.APP_ID));
        assertTrue(UtilSharePref.getString(UtilSharePref.MORE_APP).contains("developer"));

        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        idle();
        assertEquals("Word Puzzle", appTitle(main.findViewById(R.id.nativeAds)).getText().toString());
        assertEquals(CustomAdsClass.ANDROID, ((TextView) main.findViewById(R.id.nativeAds).findViewById(R.id.install_txt)).getText());
        assertEquals("Word Puzzle", appTitle(main.findViewById(R.id.bannerAdNewMain)).getText().toString());

        int hits = serverHits("101");
        next(main);
        appTitle(main.findViewById(R.id.nativeAds)).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.ac.wordpuzzle.sample", next(main).getDataString());
        waitUntil(() -> hitsReach("101", hits + 1));

        PackageInfo noLauncher = new PackageInfo();
        noLauncher.packageName = "com.ac.wordpuzzle.sample";
        shadowOf(main.getPackageManager()).installPackage(noLauncher);
        UrduMainActivity_New installed = start(UrduMainActivity_New.class);
        idle();
        startedNothing(installed);
        for (int container : new int[]{R.id.nativeAds, R.id.bannerAdNewMain}) {
            assertEquals(CustomAdsClass.ANDROID_ENGAGAUGE, ((TextView) installed.findViewById(container).findViewById(R.id.install_txt)).getText());
            appTitle(installed.findViewById(container)).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.ac.wordpuzzle.sample", next(installed).getDataString());
        }
    }

    @Test
    public void sponsorListAndFullScreenAdRenderFromTheCache() throws Exception {
        mainWithSettings();
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        idle();
        main.onBackPressed();
        RecyclerView sponsors = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_adsExit).findViewById(R.id.sponserRecycler);
        assertEquals(1, sponsors.getAdapter().getItemCount());
        sponsors.measure(0, 0);
        sponsors.layout(0, 0, 480, 100);
        int hits = serverHits("101");
        sponsors.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.ac.wordpuzzle.sample", next(main).getDataString());
        waitUntil(() -> hitsReach("101", hits + 1));

        CustomAdsFullScreenActivity full = start(CustomAdsFullScreenActivity.class);
        assertEquals("Word Puzzle", appTitle(full.findViewById(R.id.fullAdContainer)).getText().toString());
        full.findViewById(R.id.closeAd).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void interstitialsShowTheHouseAdOnEveryCountthRequest() throws Exception {
        UrduMainActivity_New main = mainWithSettings();
        UrduAllInOneAdsUtils ads = new UrduAllInOneAdsUtils(main);
        UrduAllInOneAdsUtils.interstitialRequests = 0;
        startedNothing(main);
        for (int request = 1; request <= 6; request++) {
            if (request % 2 == 0) {
                ads.showSecondaryAd();
            } else {
                ads.showInterstitialAd();
            }
            Intent shown = next(main);
            assertEquals(request % 3 == 0, shown != null);
            if (shown != null) {
                assertEquals(CustomAdsFullScreenActivity.class.getName(), shown.getComponent().getClassName());
            }
        }
    }

    private static void startedNothing(UrduMainActivity_New main) {
        while (next(main) != null) {
            idle();
        }
    }

    @Test
    public void statusZeroKeepsTheCacheAndAFailedCallWritesTheDefaults() throws Exception {
        UrduMainActivity_New main = mainWithSettings();
        String cached = cache();
        String appId = CustomAdsClass.APPLICATION_ID;
        String server = APICall.BASEURLADS;
        try {
            CustomAdsClass.APPLICATION_ID = "com.unknown.app";
            CustomAdsClass.loadAdsSettings(main);
            waitForSettingsReply(() -> ShadowLog.getLogsForTag("APICALL").stream()
                    .anyMatch(log -> log.msg.contains("\"status\":\"0\"")));
            assertEquals(cached, cache());

            CustomAdsClass.APPLICATION_ID = appId;
            APICall.BASEURLADS = "http://localhost:9/";
            UtilSharePref.setString(UtilSharePref.APP_VERSION, "47");
            CustomAdsClass.loadAdsSettings(main);
            waitForSettingsReply(() -> cache().isEmpty());
            assertEquals(7, UtilSharePref.getInt(UtilSharePref.COUNT));
            assertEquals("46", UtilSharePref.getString(UtilSharePref.APP_VERSION));
        } finally {
            CustomAdsClass.APPLICATION_ID = appId;
            APICall.BASEURLADS = server;
        }
    }

    @Test
    public void noNetworkShowsTheNoInternetDialogAndANewerVersionTheUpdateDialog() throws Exception {
        UrduMainActivity_New main = mainWithSettings();
        goOffline(main);
        CustomAdsClass.loadAdsSettings(main);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertTrue(((TextView) offline.findViewById(R.id.app_details_txt)).getText().toString().contains("connection"));
        offline.findViewById(R.id.cancel_button).performClick();
        assertFalse(offline.isShowing());

        UtilSharePref.setString(UtilSharePref.APP_VERSION, "46");
        CustomAdsClass.checkVersionCode(main);
        assertSame(offline, ShadowDialog.getLatestDialog());
        UtilSharePref.setString(UtilSharePref.APP_VERSION, "47");
        UtilSharePref.setString(UtilSharePref.APP_LINK, "https://store.example/app");
        CustomAdsClass.checkVersionCode(main);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update_bttn).performClick();
        assertEquals("https://store.example/app", next(main).getDataString());
    }
}
