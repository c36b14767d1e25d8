/*
 * Drives the main and settings screens under Robolectric and checks what their buttons do: they
 * open screens and store or policy links, share, run the rate and exit dialogs, show the
 * notification permission prompt, schedule three daily alarms and start ads. Each test starts
 * activities through the shared TestSupport helpers and clicks views. It then reads the intents,
 * dialogs, toasts, alarms and notifications that the shadows recorded. Values such as the rate
 * counter and granted permissions are set before the activity starts, because the start-up path
 * reads them.
 */
package com.ac.englishtourdutraslator.ui;

import static com.ac.englishtourdutraslator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.utils.AlarmReceiver;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** The appMoreApps link in the replacement server's settings. */
    private static final String SERVER_MORE_APPS = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

    /**
     * Application context, used to reach the alarm and notification services and passed to the
     * receiver.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLinks() throws Exception {
        // Both link tests start from mainWithSettings because they expect the more-apps rows to
        // open SERVER_MORE_APPS.
        UrduMainActivity_New main = mainWithSettings();
        main.findViewById(R.id.settingcard).performClick();
        SettingActivity settings = start(SettingActivity.class, started(main, SettingActivity.class));
        // The two arrays pair by index, so row i must open opened[i]; add or remove entries in
        // both together. The dictionary row opens the main screen class.
        int[] screens = {R.id.spellquizll, R.id.missingwordll, R.id.translatell, R.id.dictionaryll, R.id.idiomsll, R.id.conversionll, R.id.pronouncell};
        Class<?>[] opened = {QuizActivity.class, MissingWordActivity.class, UrduOnlineTranslatorActivity.class,
                UrduMainActivity_New.class, LearnIdiomsPhrasesList.class, ConversationActivity.class, PronounceActivity.class};
        for (int i = 0; i < screens.length; i++) {
            settings.findViewById(screens[i]).performClick();
            started(settings, opened[i]);
        }
        settings.findViewById(R.id.privacyll).performClick();
        // The policy, rate and more-apps rows open URLs, so the data string of the started intent
        // is checked; for the policy link only the file name at the end is fixed.
        assertTrue(next(settings).getDataString().endsWith("privacy-policy.html"));
        settings.findViewById(R.id.ratell).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.ac.englishtourdutraslator", next(settings).getDataString());
        settings.findViewById(R.id.moreappll).performClick();
        assertEquals(SERVER_MORE_APPS, next(settings).getDataString());
        settings.findViewById(R.id.sharell).performClick();
        // Share goes through a chooser, and the wrapped send intent's text must end with the short
        // app link.
        assertTrue(chosen(settings).getStringExtra(Intent.EXTRA_TEXT).endsWith(settings.getString(R.string.urlShorter)));
    }

    @Test
    public void mainRowsShareRateShowMoreAppsAndPrivacy() throws Exception {
        UrduMainActivity_New main = mainWithSettings();
        // Consumes the intent already queued before any click, so each later next or chosen reads
        // the one its own click started.
        next(main);
        main.findViewById(R.id.sharecard).performClick();
        assertTrue(chosen(main).getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.urlShorter)));
        main.findViewById(R.id.ratecard).performClick();
        // On the main screen the rate card opens the short link, while the settings rate row opens
        // the full store page.
        assertEquals(main.getString(R.string.urlShorter), next(main).getDataString());
        main.findViewById(R.id.morecard).performClick();
        assertEquals(SERVER_MORE_APPS, next(main).getDataString());
        main.findViewById(R.id.moreappll).performClick();
        assertEquals(SERVER_MORE_APPS, next(main).getDataString());
        main.findViewById(R.id.privacyll).performClick();
        assertTrue(next(main).getDataString().endsWith("privacy-policy.html"));
        main.findViewById(R.id.txtQuoteShare).performClick();
        assertEquals(Intent.ACTION_SEND, chosen(main).getAction());
    }

    @Test
    public void rateDialogShowsOnEveryFifthStartAndRateNowAsksForAReview() throws Exception {
        // With the counter at 3, this start raises it to 4 and shows no rate dialog. The next
        // start reaches the fifth count, shows the dialog and resets the counter to 0.
        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, 3);
        start(UrduMainActivity_New.class);
        assertEquals(4, UtilSharePref.getInt(UtilSharePref.RATE_COUNTER));
        // Rate dialogs are told apart by their iv_rate_now view, because other dialogs such as the
        // notification prompt can also be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.iv_rate_now) != null));

        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        assertEquals(0, UtilSharePref.getInt(UtilSharePref.RATE_COUNTER));
        Dialog rate = rateDialog();
        // Each of the three buttons must close the dialog; showRateDialog reopens it before the
        // next button is tried.
        rate.findViewById(R.id.tv_share).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Intent.ACTION_SEND, chosen(main).getAction());
        main.showRateDialog(main);
        Dialog noWay = rateDialog();
        noWay.findViewById(R.id.iv_noway).performClick();
        assertFalse(noWay.isShowing());
        main.showRateDialog(main);
        Dialog again = rateDialog();
        again.findViewById(R.id.iv_rate_now).performClick();
        assertFalse(again.isShowing());
        // The review request finishes after the click returns, so waitUntil polls the log until an
        // entry under this tag starting with reviewErrorCode shows that the flow ran to its end.
        waitUntil(() -> ShadowLog.getLogsForTag("googleReviewDialog").stream()
                .anyMatch(log -> log.msg.startsWith("reviewErrorCode")));

        // Called directly with a finished task: a counter of 3 must drop to 0 and a thank-you
        // toast must appear.
        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, 3);
        new ReviewCompleteListener(main).onComplete(Tasks.forResult(null));
        assertEquals(0, UtilSharePref.getInt(UtilSharePref.RATE_COUNTER));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"));
    }

    /**
     * Shown dialogs build up over the whole test, so this skips closed ones and returns the first
     * open dialog that has the rate button. It fails the test if none is open.
     */
    private static Dialog rateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_rate_now) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no rate dialog showing");
    }

    @Test
    public void backClearsTheSearchFirstThenAsksBeforeExiting() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        EditText search = main.findViewById(R.id.searchEdt);
        search.setText("sun");
        // The first back press only clears the non-empty search box; the exit dialog appears on
        // the second press.
        main.onBackPressed();
        assertEquals("", search.getText().toString());
        assertFalse(main.exitDialog.isShowing());
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(main.exitDialog.isShowing());
        // Consumes an intent queued earlier, so the next read belongs to the feedback button.
        next(main);
        main.exitDialog.findViewById(R.id.dialog_feedback).performClick();
        assertEquals(main.getString(R.string.urlShorter), next(main).getDataString());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.dialog_yes).performClick();
        // Yes finishes the activity instead of starting another screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationPermissionDialogOpensTheAppSettingsUnlessGranted() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        // Without POST_NOTIFICATIONS the prompt shows on start. Its button opens this app's system
        // details page and closes the prompt.
        assertTrue(main.notifyDialog.isShowing());
        main.notifyDialog.findViewById(R.id.txtnotify).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ac.englishtourdutraslator", settings.getDataString());
        assertFalse(main.notifyDialog.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once the permission is granted, a fresh start leaves the field null rather than holding
        // a hidden dialog.
        assertNull(start(UrduMainActivity_New.class).notifyDialog);
    }

    @Test
    public void dailyAlarmsAreSetApartAndPostTheirMessageWhenTheyFire() throws Exception {
        // Splash and main are both started before the alarm manager is read, since the test
        // expects exactly the alarms these start-ups schedule.
        start(UrduSplashActivity.class);
        start(UrduMainActivity_New.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        Set<String> times = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Each trigger time is reduced to local hour:minute without zero padding, so it can be
            // compared as text. Every alarm must also repeat daily.
            times.add(at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
        assertEquals(Set.of("18:48", "11:40", "22:30"), times);
        // The set ignores duplicates, so this size check makes sure no time is scheduled twice and
        // no extra alarm exists.
        assertEquals(3, scheduled.size());

        // Passes the first alarm's saved pending intent into the receiver by hand, as if the alarm
        // had fired.
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        new AlarmReceiver().onReceive(app(), fired);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The posted text must equal the intent's message extra, and tapping the notification must
        // open the splash screen.
        assertEquals(fired.getStringExtra("message"), shadowOf(posted).getContentText().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(UrduSplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void consentLetsAdsInitialiseAndTheTopicSubscriptionsReport() throws Exception {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        // Lets work posted during start-up run before the checks, including the consent and
        // subscription callbacks.
        idle();
        // adsInitialized is private, so it is read through reflection as the AtomicBoolean the
        // activity sets when ads are initialised.
        Field initialized = UrduMainActivity_New.class.getDeclaredField("adsInitialized");
        initialized.setAccessible(true);
        assertTrue(((AtomicBoolean) initialized.get(main)).get());
        // The topic subscription reports its result through toasts; the success toast must show
        // and the failure toast must not.
        assertTrue(ShadowToast.showedToast("Subscribed"));
        assertFalse(ShadowToast.showedToast("Subscribe failed"));
    }
}
