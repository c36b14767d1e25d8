/*
 * Runs the dictionary home screen: it opens the bundled word database, shows its first word and a
 * random fact from assets, searches the database as the user types, and opens other screens from
 * feature cards, each of which also requests an ad. onCreate also gathers ad consent, starts the
 * ad SDKs, counts launches toward a rate prompt, subscribes to messaging topics, checks
 * notification permission and schedules daily word reminders. Loading, searching and scheduling
 * all share the dictionary field, so loadFirstWord must run before setupClickListeners. Back
 * presses open an exit dialog that setupExitDialog builds once.
 */
package com.ac.englishtourdutraslator.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.customads.CustomAdsClass;
import com.ac.englishtourdutraslator.customads.LogM;
import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.ac.englishtourdutraslator.model.FactJson;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.AlarmReceiver;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;
import com.ac.englishtourdutraslator.utils.AppLinkHelper;
import com.ac.englishtourdutraslator.utils.AssetReader;
import com.ac.englishtourdutraslator.utils.NotificationScheduler;
import com.ac.englishtourdutraslator.utils.ShareHelper;
import com.ac.englishtourdutraslator.utils.DebugLogger;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import adapter.WordAdapter;
import database.FavoriteWordsDatabase;

public class UrduMainActivity_New extends AppCompatActivity {

    EditText searchEdit;
    TextView selectedWordText;
    TextView hindiSelectedWordText;
    CardView voiceSearchCard, favouritesCard, translateCard;

    CardView idiomsCard, phrasesCard, sentenceCard;

    CardView learnQuoteCard, learnConversationCard, pronounceCard, gamesCard, missingWordCard, idiomsPhrasesCard;
    CardView explorewordcard;
    CardView settingsCard;
    LinearLayout shareCard, rateCard, moreCard;
    LinearLayout privacyLayout;
    LinearLayout shareLayout;
    LinearLayout rateLayout;
    LinearLayout moreAppLayout;


    ListView wordListView;
    WordAdapter wordAdapter;
    ImageView micIcon, clearIcon;
    /**
     * Shown while the search box has text, with selectionScrollView as its counterpart; after each
     * edit one of the two is visible and the other gone.
     */
    LinearLayout listLayout;
    ScrollView selectionScrollView;
    FrameLayout bannerAdContainer;
    CardView nativeAdCard, nativeAdSecCard;
    TextView todayFactText, factShareText, quoteShareText;

    /**
     * Built once in setupExitDialog and reused for every back press, while notifyDialog is created
     * afresh by showNotificationPermissionDialog.
     */
    Dialog exitDialog;
    Dialog notifyDialog;


    /**
     * Assigned in requestConsentInfo; onCreate and onConsentFormResult both read canRequestAds
     * from it.
     */
    private ConsentInformation consentInformation;

    UrduAllInOneAdsUtils adsUtils;
    /**
     * Ties the speech intent sent by startVoiceSearch to its result in onActivityResult; the
     * recognized text reaches the search box only when the two codes match.
     */
    private final int speechRequestCode = 100;

    /**
     * Opened in loadFirstWord and closed in onDestroy; search, the first-word display and the
     * daily reminder message all read from this one instance.
     */
    FavoriteWordsDatabase dictionary;

    /**
     * Empty list used only for the first adapter in setupSearch; afterTextChanged replaces the
     * adapter rather than filling this list.
     */
    List words = new ArrayList<ListItem>();
    private OnBackPressedCallback backCallback;

    /**
     * Guards initAds, which both onCreate and the consent form callback can reach; the flag limits
     * MobileAds.initialize to one call per activity instance.
     */
    private final AtomicBoolean adsInitialized =
            new AtomicBoolean(false);

    private void initAds() {

        // getAndSet returns the old value and stores true in one atomic step, so only the first
        // caller sees false and goes on.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, initializationStatus -> {
            // Initialization complete – safe to request ads
        });

    }

    /**
     * Runs after the consent form closes or is not needed. An error is only logged, and ads may
     * still start, because canRequestAds reflects the stored consent state rather than this form's
     * outcome.
     */
    private void onConsentFormResult(@Nullable FormError error) {
        if (error != null) {
            // Consent gathering failed.
            Log.w(
                    "TAG",
                    String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }

        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    /**
     * Reached only after a successful consent info update; the library shows the form only when
     * consent is still required and calls onConsentFormResult in either case.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                this::onConsentFormResult);
    }

    private static void logConsentError(FormError formError) {
        Log.w(
                "TAG",
                String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * Second step of the review flow: takes the requestReviewFlow task from requestReview and, on
     * success, launches the in-app review, whose completion goes to ReviewCompleteListener; on
     * failure it only logs the error code and shows nothing.
     */
    private void onReviewInfoReady(ReviewManager manager, Activity activity, Task task) {

        if (task.isSuccessful()) { // We can get the ReviewInfo object
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            LogM.e("googleReviewDialog", "reviewInfo :: " + reviewInfo);
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(new ReviewCompleteListener(this));
        } else {
            int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
            LogM.e("googleReviewDialog", "reviewErrorCode :: " + reviewErrorCode);
        }
    }

    /**
     * Result of the POST_NOTIFICATIONS check in onCreate; any value other than PERMISSION_GRANTED
     * opens the notification dialog.
     */
    private int notificationPermissionState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(UrduMainActivity_New.this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ur_main_new);

        // requestConsentInfo assigns consentInformation synchronously, so the check below has an
        // object to read; the update it starts finishes later through its callbacks.
        requestConsentInfo();
        // Consent given on an earlier start lets the SDK start at once; otherwise the consent
        // callback starts it.
        if (consentInformation.canRequestAds()) {
            initAds();
        }

        AudienceNetworkAds.initialize(getApplicationContext());

        // adsUtils must exist before setupExitDialog, which loads the exit ad through it, and
        // before any click listener that shows an ad.
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initialize();

        // Each launch advances the stored rate counter, and the fifth one opens the rate dialog.
        maybeShowRateDialog(this);


        searchEdit = findViewById(R.id.searchEdt);
        selectedWordText = findViewById(R.id.selected_word_txt);
        hindiSelectedWordText = findViewById(R.id.hindi_selected_word_txt);

        voiceSearchCard = findViewById(R.id.voicesearchcard);
        favouritesCard = findViewById(R.id.favritescard);
        translateCard = findViewById(R.id.translatecard);
        idiomsCard = findViewById(R.id.idiomscard);
        phrasesCard = findViewById(R.id.phrasescard);
        sentenceCard = findViewById(R.id.sentensecard);
        shareCard = findViewById(R.id.sharecard);
        rateCard = findViewById(R.id.ratecard);
        moreCard = findViewById(R.id.morecard);
        learnQuoteCard = findViewById(R.id.learnquote);
        learnConversationCard = findViewById(R.id.learnconversation);
        pronounceCard = findViewById(R.id.cardPronounces);
        gamesCard = findViewById(R.id.cardGames);
        factShareText = findViewById(R.id.txtfactShare);
        explorewordcard = findViewById(R.id.explorewordcard);
        missingWordCard = findViewById(R.id.cardMissingWord);
        idiomsPhrasesCard = findViewById(R.id.idimsphrasescard);
        quoteShareText = findViewById(R.id.txtQuoteShare);
        settingsCard = findViewById(R.id.settingcard);


        listLayout = findViewById(R.id.listLayout);
        wordListView = findViewById(R.id.wordList);
        micIcon = findViewById(R.id.ic_mike);
        clearIcon = findViewById(R.id.ic_clear);
        selectionScrollView = findViewById(R.id.scrollview_selection);

        todayFactText = findViewById(R.id.todayFacts);

        nativeAdCard = findViewById(R.id.nativeAds);
        nativeAdSecCard = findViewById(R.id.nativeAdsSec);
        bannerAdContainer = findViewById(R.id.bannerAdNewMain);


        privacyLayout = findViewById(R.id.privacyll);

        shareLayout = findViewById(R.id.sharell);

        rateLayout = findViewById(R.id.ratell);

        moreAppLayout = findViewById(R.id.moreappll);


        CustomAdsClass.checkVersionCode(this);

        // Order matters: loadFirstWord opens the database that the search watcher and the reminder
        // message in setupClickListeners both read.
        loadFirstWord();
        setupSearch();
        setupClickListeners();
        loadTodayFact();

        // Subscribes to two messaging topics on every start; each result, success or failure, is
        // reported in a short toast.
        FirebaseMessaging.getInstance().subscribeToTopic("icappurdu")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Toast.makeText(UrduMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });


        FirebaseMessaging.getInstance().subscribeToTopic("allariseapps")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Toast.makeText(UrduMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });


        // Only checks the permission without a runtime request; a missing grant leads to a dialog
        // that points to the app's system settings.
        notificationPermissionState =
                ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS);

        if (notificationPermissionState
                != PackageManager.PERMISSION_GRANTED) {

            showNotificationPermissionDialog();

        }


        // The four loads share one try block, so an exception from one skips the loads after it
        // and is printed, while onCreate carries on.
        try {
            adsUtils.loadNativeAd(nativeAdSecCard);

            adsUtils.loadNativeAd(nativeAdCard);

            adsUtils.loadBannerAd();

            adsUtils.loadAds();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The exit dialog is built before the back callback is registered, so showExitDialog has a
        // dialog to show.
        setupExitDialog();
        // Enabled callback that turns a back gesture into the exit dialog instead of closing the
        // activity.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("UrduApp", "onBackPressedCallback: handleOnBackPressed");
                showExitDialog();

            }
        };

        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    /**
     * Its single action opens this app's details page in system settings, then dismisses the
     * dialog.
     */
    private void showNotificationPermissionDialog() {
        // show can throw BadTokenException when the activity window is no longer valid; it is
        // caught and printed so startup continues.
        try {
            notifyDialog = new Dialog(this);
            Objects.requireNonNull(notifyDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            notifyDialog.setCancelable(true);

            notifyDialog.setContentView(R.layout.notifydialog);

            notifyDialog.findViewById(R.id.txtnotify).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Toast.makeText(getApplicationContext(), "Please Provide Notification permision \ud83d\udd75\ud83d\udd75\ud83d\udd75", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The settings screen is started from the application context, which is not an
                    // Activity, so it needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI naming this app makes ACTION_APPLICATION_DETAILS_SETTINGS open
                    // this app's own page.
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    getApplicationContext().startActivity(intent); //start activity

                    notifyDialog.dismiss();
                }
            });
            notifyDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in loadFirstWord before the activity is torn down.
        dictionary.close();
        super.onDestroy();
    }


    /**
     * Asks an installed speech recognizer for free-form text in the device's default locale; the
     * answer returns through onActivityResult under speechRequestCode.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        // With no recognizer installed, startActivityForResult throws ActivityNotFoundException
        // and a not-supported toast is shown instead.
        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Wires the search box to the database, so each change either shows a fresh result list or
     * returns to the home sections.
     */
    private void setupSearch() {
        wordAdapter = new WordAdapter(words, getApplicationContext());
        wordListView.setAdapter(wordAdapter);
        wordListView.setTextFilterEnabled(true);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // Only toggles the clear icon; afterTextChanged does the switch between list and
                // home sections.
                if (arg0.toString().length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit builds a new adapter from dictionary.search, so typing "ab"
                // queries "a" and then "ab". Empty text, including after the clear icon, hides the
                // list and restores the home sections.
                if (s.length() > 0) {
                    Log.d("data", "s:" + s);
                    listLayout.setVisibility(View.VISIBLE);
                    selectionScrollView.setVisibility(View.GONE);
                    wordAdapter = new WordAdapter(dictionary.search(s.toString()), getApplicationContext());
                    wordListView.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();
                } else {
                    listLayout.setVisibility(View.GONE);
                    selectionScrollView.setVisibility(View.VISIBLE);

                }
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which hides the result list and shows the
                // home sections again.
                searchEdit.setText("");
            }
        });

        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // wordAdapter holds the adapter last set by afterTextChanged, so position indexes
                // the current result list.
                ListItem selectedItem = (ListItem) wordAdapter.getItem(position);
                Log.i("selectedItem", "=>" + selectedItem.EnglishWord);
                // The selected item goes to UrduDetailActivity as the "word" extra, and the
                // interstitial is requested right after the start.
                startActivity(new Intent(UrduMainActivity_New.this, UrduDetailActivity.class).putExtra("word", selectedItem));
                adsUtils.showInterstitialAd();
            }
        });
    }

    /**
     * Attaches every home-screen action, then builds the daily reminder text from the database and
     * schedules it twice.
     */
    private void setupClickListeners() {

        quoteShareText.setOnClickListener(v -> ShareHelper.shareApp(UrduMainActivity_New.this));

        settingsCard.setOnClickListener(v -> {
            startActivity(new Intent(this, SettingActivity.class));
            adsUtils.showInterstitialAd();

        });


        factShareText.setOnClickListener(v -> ShareHelper.shareText(UrduMainActivity_New.this, todayFactText.getText().toString()));


        micIcon.setOnClickListener(v -> startVoiceSearch());

        // Passes the current search text as "headtranslation", so the translator opens with
        // whatever the user typed, even if that is empty.
        translateCard.setOnClickListener(v -> {
            Intent intent = new Intent(UrduMainActivity_New.this, UrduOnlineTranslatorActivity.class);
            intent.putExtra("headtranslation", searchEdit.getText().toString());
            startActivity(intent);
            adsUtils.showInterstitialAd();

        });

        // Favourites, pronounce and missing-word use showSecondaryAd, and the other activity cards
        // use showInterstitialAd.
        favouritesCard.setOnClickListener(v -> {
            startActivity(new Intent(UrduMainActivity_New.this, FavouritListActivity.class));
            adsUtils.showSecondaryAd();

        });


        shareCard.setOnClickListener(v ->
                new AppLinkHelper(UrduMainActivity_New.this).shareApp());

        rateCard.setOnClickListener(v ->

                new AppLinkHelper(UrduMainActivity_New.this).openShortUrl());

        moreCard.setOnClickListener(v ->
                new AppLinkHelper(UrduMainActivity_New.this).openAllDictionaryPage());


        explorewordcard.setOnClickListener(v -> {
            startActivity(new Intent(UrduMainActivity_New.this, LearnSpellActivity.class));
            adsUtils.showInterstitialAd();

        });

        learnQuoteCard.setOnClickListener(v -> {
            startActivity(new Intent(this, InspireActivity.class));
            adsUtils.showInterstitialAd();
        });

        learnConversationCard.setOnClickListener(v -> {
            startActivity(new Intent(UrduMainActivity_New.this, ConversationActivity.class));
            adsUtils.showInterstitialAd();

        });

        pronounceCard.setOnClickListener(v -> {
            startActivity(new Intent(UrduMainActivity_New.this, PronounceActivity.class));
            adsUtils.showSecondaryAd();

        });

        gamesCard.setOnClickListener(v -> {
            startActivity(new Intent(UrduMainActivity_New.this, QuizActivity.class));
            adsUtils.showInterstitialAd();

        });

        missingWordCard.setOnClickListener(v -> {
            startActivity(new Intent(this, MissingWordActivity.class));
            adsUtils.showSecondaryAd();

        });

        idiomsPhrasesCard.setOnClickListener(v -> {
            startActivity(new Intent(UrduMainActivity_New.this, LearnIdiomsPhrasesList.class));
            adsUtils.showInterstitialAd();

        });

        privacyLayout.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy-policy.html")));

        });


        shareLayout.setOnClickListener(v ->
                ShareHelper.shareApp(UrduMainActivity_New.this));

        rateLayout.setOnClickListener(v ->

                ShareHelper.rateApp(UrduMainActivity_New.this));

        moreAppLayout.setOnClickListener(v ->
                ShareHelper.moreApps(UrduMainActivity_New.this));


        // The three entries are the first three of one loaded word list. A list shorter than three
        // throws IndexOutOfBoundsException here.
        List dayWords = dictionary.getWords();
        ListItem firstWord = (ListItem) dayWords.get(0);
        ListItem secondWord = (ListItem) dayWords.get(1);
        ListItem thirdWord = (ListItem) dayWords.get(2);

        // With first three entries A/a, B/b and C/c the message reads "A : a ,\n B : b ,\n C : c",
        // one pair per line.
        String message = firstWord.EnglishWord + " : " + firstWord.HindiWord + " ,\n " + secondWord.EnglishWord + " : " + secondWord.HindiWord + " ,\n " + thirdWord.EnglishWord + " : " + thirdWord.HindiWord;

        // Both schedules carry the same message and receiver and differ only in their two numeric
        // arguments; they are set again on each onCreate.
        NotificationScheduler.scheduleDailyAlarmWithWord(
                this,
                AlarmReceiver.class,
                message,
                11,
                40
        );

        NotificationScheduler.scheduleDailyAlarmWithWord(
                this,
                AlarmReceiver.class,
                message,
                22,
                30
        );


    }


    /**
     * Creates the database helper, prepares and opens the database, then shows the first stored
     * word in both text views. Only IOException is caught and printed; an empty word list throws
     * IndexOutOfBoundsException.
     */
    public void loadFirstWord() {
        try {
            // Assigned before createDataBase, so the field is set even when opening fails and
            // onDestroy can still call close on it.
            dictionary = new FavoriteWordsDatabase(getApplicationContext());

            // Open the dictionary.
            dictionary.createDataBase();
            dictionary.openDataBase();


            ListItem firstWord = (ListItem) dictionary.getWords().get(0);
            selectedWordText.setText(firstWord.EnglishWord);
            hindiSelectedWordText.setText(firstWord.HindiWord);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts launches in shared preferences: the stored count plus one is saved, and when it
     * reaches 5 the rate dialog opens and 0 is stored. For example, a stored 4 becomes 5, the
     * dialog shows and the count resets, so the next prompt comes five launches later.
     */
    public void maybeShowRateDialog(Activity activity) {
        UtilSharePref.rate_counter = UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) + 1;
        DebugLogger.log("Rate Counter : " + UtilSharePref.rate_counter);
        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, UtilSharePref.rate_counter);
        if (UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) == 5) {
            showRateDialog(activity);
            UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, 0);
        } else if (UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) == 5) {
            CustomAdsClass.checkVersionCode(activity);
        }
    }

    /**
     * Builds the exit dialog once. "No" dismisses it, "yes" calls finishAffinity to finish this
     * activity and those below it with the same affinity, and the underlined feedback text calls
     * openShortUrl. The exit ad loads into the dialog's frame at build time.
     */
    public void setupExitDialog() {
        exitDialog = new Dialog(this);
        Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_layout);
        TextView txtFeedback = exitDialog.findViewById(R.id.dialog_feedback);
        txtFeedback.getPaint().setUnderlineText(true);
        FrameLayout adView = exitDialog.findViewById(R.id.dialog_adsExit);
        exitDialog.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        txtFeedback.setOnClickListener(view -> new AppLinkHelper(UrduMainActivity_New.this).openShortUrl());

        adsUtils.loadExitAd(adView);
    }

    /**
     * Reads facts.json from assets, parses it with Gson and shows the fact at a random index, so a
     * list of 10 gives an index from 0 to 9. An empty list makes nextInt throw
     * IllegalArgumentException.
     */
    public void loadTodayFact() {
        String json = AssetReader.readAssetFile(this, "facts.json");
        FactJson facts = new Gson().fromJson(json, FactJson.class);
        Random r = new Random();
        int index = r.nextInt(facts.getFacts().size());
        String fact = facts.getFacts().get(index).getData();
        todayFactText.setText(fact);

        Log.e("data", "==>" + facts.getFacts().size() + "  ::: " + fact);
    }

    /**
     * Skips the dialog while the activity is finishing, and ignores BadTokenException, which show
     * raises once the window is no longer valid.
     */
    public void showExitDialog() {

        try {
            if (!isFinishing()) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
        }

    }

    /**
     * Full-screen dialog on a transparent background: "rate now" dismisses it and starts
     * requestReview, share dismisses it and shares the app, and the other two only dismiss.
     */
    public void showRateDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate_dialog);

        TextView image_Rate = dialog.findViewById(R.id.iv_rate_now);
        dialog.findViewById(R.id.rate_ad).setOnClickListener(view -> dialog.dismiss());
        image_Rate.setOnClickListener(v -> {
            dialog.dismiss();
            requestReview(activity);
        });

        TextView image_Share = dialog.findViewById(R.id.tv_share);
        image_Share.setOnClickListener(v -> {
            dialog.dismiss();
            ShareHelper.shareApp(activity);
        });


        TextView image_No_Way = dialog.findViewById(R.id.iv_noway);
        image_No_Way.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }


    /**
     * First step of the in-app review: requestReviewFlow runs asynchronously and passes its task
     * to onReviewInfoReady, which launches the review only if the request succeeded.
     */
    public void requestReview(Activity activity) {

        ReviewManager manager = ReviewManagerFactory.create(activity);
        LogM.e("googleReviewDialog", "ReviewManager :: ");


        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task ->
                onReviewInfoReady(manager, activity, task)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on the voice-search request when it returns RESULT_OK with data. The first
        // entry of EXTRA_RESULTS replaces the search text, which also starts a search, and the
        // cursor moves to its end.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEdit.setText(result.get(0));
            searchEdit.setSelection(result.get(0).length());
        }
    }


    @Override
    public void onBackPressed() {
        // A non-empty search box is cleared first, which returns to the home sections; only an
        // empty box leads to the exit dialog.
        if (searchEdit.getText().toString().length() > 0) {
            searchEdit.setText("");
        } else {
            showExitDialog();
        }
    }


    /**
     * Builds request parameters with debug settings that set EEA geography for the listed test
     * device, without tagging the user as under age. It then starts an update whose success loads
     * the consent form and whose failure is only logged.
     */
    private void requestConsentInfo() {


        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("Device-Hash-ID")
                .build();

        ConsentRequestParameters.Builder builder =
                new ConsentRequestParameters.Builder();

        builder.setTagForUnderAgeOfConsent(false);
        builder.setConsentDebugSettings(debugSettings);

        ConsentRequestParameters params = builder.build();


        // Fetched before requestConsentInfoUpdate, so onCreate can read the stored consent state
        // at once, before the update finishes.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        consentInformation.requestConsentInfoUpdate(this,
                params,
                /* onSuccess= */ this::loadConsentForm,
                /* onFailure= */ UrduMainActivity_New::logConsentError);

    }


}
