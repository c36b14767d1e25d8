/*
 * Shows one dictionary entry, received as a Serializable ListItem extra named "word", with its
 * translation and favourite flag. It also offers copy, share and speak actions and a banner ad.
 * onCreate reads the item before setupViews because setupViews fills the views from it. setupViews
 * creates the TextToSpeech engine with this activity as its listener; onInit later sets US English
 * and enables the speak card. Favourite toggles go to FavoriteWordsDatabase, and the speech engine
 * is shut down in onDestroy.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.AppLinkHelper;
import com.ac.englishtourdutraslator.utils.ShareHelper;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

import java.util.Locale;

import database.FavoriteWordsDatabase;

public class UrduDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView shareText, selectedWordText, translationText;
    ListItem listItem;
    Toolbar toolbar;
    ImageView backImage;
    CheckBox favCheckBox;
    FavoriteWordsDatabase favoriteDatabase;
    CardView voiceCard, copyCard;
    /**
     * Created in setupViews and released in onDestroy.
     */
    private TextToSpeech textToSpeech;
    CardView nativeAdCard;
    UrduAllInOneAdsUtils adsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){

            EdgeToEdge.enable(this);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_new);
        adsUtils = new UrduAllInOneAdsUtils (this);
        adsUtils.initAds();
        // The cast assumes the extra is a ListItem; if the extra is missing, listItem is null and
        // the Log.d below throws NullPointerException.
        listItem = (ListItem) getIntent().getSerializableExtra("word");
        Log.d("item", "::" + listItem.EnglishWord + " :: " + listItem.Fav);


        setupToolbar();
        // Must run after listItem is set, since it reads from it, and before showBannerAd, since
        // it assigns nativeAdCard.
        setupViews();

        // It is assigned after the favourite listener is attached, but the listener only reads it
        // on a click, and by then onCreate has finished.
        favoriteDatabase = new FavoriteWordsDatabase(this);

        adsUtils.showBannerAd(nativeAdCard);

    }



    private void setupViews() {
        // Start-up is asynchronous: the engine later calls onInit on this activity with the
        // result.
        textToSpeech = new TextToSpeech(this, this);
        selectedWordText = findViewById(R.id.selected_word_txt);
        translationText = findViewById(R.id.langDetailsWordTxt);
        selectedWordText.setText(listItem.EnglishWord);
        voiceCard = findViewById(R.id.voice_img);
        copyCard = findViewById(R.id.copy_img);
        shareText = findViewById(R.id.share_img);
        favCheckBox = findViewById(R.id.fav_img);
        nativeAdCard = findViewById(R.id.nativeAdsDetail);


        backImage = findViewById(R.id.backImg);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Only the exact string "1" marks a favourite; null or any other value leaves the box
        // unchecked.
        String fav = listItem.Fav;
        if (fav != null && fav.equals("1")) {
            favCheckBox.setChecked(true);
        }

        translationText.setText(listItem.HindiWord);
        favCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ListItem temp = null;
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the state the user just chose.
                if (favCheckBox.isChecked()) {
                    // A new ListItem is built from the same fields with a "1" or "0" flag;
                    // listItem itself is left unchanged here.
                    temp = new ListItem(listItem.EnglishWord, listItem.HindiWord, listItem.WordId, "1");

                } else {
                    temp = new ListItem(listItem.EnglishWord, listItem.HindiWord, listItem.WordId, "0");
                }

                // The toast appears before updateFavourite is called and does not depend on its
                // outcome.
                Toast.makeText(UrduDetailActivity.this, "Data Updated", Toast.LENGTH_SHORT).show();
                favoriteDatabase.updateFavourite(temp);
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri share = Uri.parse(getString(R.string.urlShorter));
                // Example: an EnglishWord of "apple" produces the urlShorter string, a newline,
                // then "apple => " followed by HindiWord.
                String msg = share + "\n" +
                        listItem.EnglishWord + " => " + listItem.HindiWord;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Lumen Apps" + " \n" + share);
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                // createChooser makes the user pick a target app each time instead of using a
                // saved default.
                startActivity(Intent.createChooser(sendIntent, "Share To.."));

            }
        });

        copyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same "word => translation" format as the share text, without the link.
                String copydata = listItem.EnglishWord + " => " + listItem.HindiWord;
                ShareHelper.copyText(getApplicationContext(), copydata);


            }
        });

        voiceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                speakWord();

            }
        });

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        AppLinkHelper appLinkHelper = new AppLinkHelper(this);

        int id = item.getItemId();


        if (id == android.R.id.home) {

            onBackPressed();
        }
        if (id == R.id.rate) {
            appLinkHelper.rateApp();
        }
        if (id == R.id.EduApp) {
            appLinkHelper.openEducationApps();
        }
        if (id == R.id.EntApp) {
            appLinkHelper.openEntertainmentApps();
        }
        if (id == R.id.share) {
            appLinkHelper.shareApp();

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onInit(int status) {
        // voiceCard.setEnabled(true) is reached only when the engine started and US English is
        // available; every other outcome just writes a log line.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                voiceCard.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }


    }

    @Override
    public void onDestroy() {
        // textToSpeech is null if onCreate stopped before setupViews ran; stop then shutdown
        // releases the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }



    private void speakWord() {
        String word = listItem.EnglishWord;
        // QUEUE_FLUSH drops any speech still playing, so repeated taps restart the word rather
        // than queue it.
        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
