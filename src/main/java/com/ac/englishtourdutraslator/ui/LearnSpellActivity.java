/*
 * Presents the words from the bundled word database as a horizontal carousel that settles on one
 * item at a time for spelling practice. loadWords must run before setupViews, which reads the
 * first word and hands the list to the adapter; setupViews also finds the banner container that
 * onCreate fills afterwards. Scrolling drives updateCounter, which keeps currentItem and
 * currentIndex on the centred word, and the share, favourite and speak buttons all act on those
 * two fields. A text-to-speech engine is created in setupViews, enables the speak button once US
 * English is available, and is shut down in onDestroy.
 */
package com.ac.englishtourdutraslator.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;
import com.ac.englishtourdutraslator.utils.ShareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.RelatedWordsAdapter;
import database.FavoriteWordsDatabase;

public class LearnSpellActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    FavoriteWordsDatabase dbHelper;
    CheckBox favCheck;
    /**
     * Raw list of ListItem rows from getWords; it stays null if opening the database throws.
     */
    List wordList;
    RecyclerView relatedList;
    ImageView previousImg, speakImg, nextImg, shareImg, speakWordImg;
    TextView counterText;
    List<ListItem> spokenList = new ArrayList<>();
    /**
     * Adapter position of the centred word, changed only in updateCounter; it starts at 0 to match
     * the first value of currentItem.
     */
    int currentIndex = 0;
    ListItem currentItem;
    /**
     * Keeps the completion dialog to at most one showing, even if the tenth position is reached
     * again by scrolling back and forth.
     */
    boolean congratsShown = false;
    private TextToSpeech tts;
    private LinearLayoutManager layoutManager;
    UrduAllInOneAdsUtils adsUtils;
    FrameLayout bannerFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn_spell);
        adsUtils=new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        loadWords();
        setupViews();
        ImageView backImg = findViewById(R.id.backImg);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adsUtils.loadBannerAd(bannerFrame);
    }


    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);

            // Missing or unsupported US English data only logs, so the speak button keeps whatever
            // enabled state it already had.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                speakImg.setEnabled(true);
            }
        } else {

            Log.e("TTS", "Initilization Failed!");
        }

    }

    public void loadWords() {
        try {

            // createDataBase and openDataBase are called in that order before reading; an
            // IOException from either is printed and leaves wordList unset.
            dbHelper = new FavoriteWordsDatabase(this.getApplicationContext());
            dbHelper.createDataBase();
            dbHelper.openDataBase();
            wordList = dbHelper.getWords();


        } catch (IOException ioe) {
            ioe.printStackTrace();
        }


    }

    public void setupViews() {
        previousImg = findViewById(R.id.previous_img);
        speakImg = findViewById(R.id.speak_img);
        nextImg = findViewById(R.id.next_img);
        shareImg = findViewById(R.id.txtWordShare);
        speakWordImg = findViewById(R.id.txtspeak);
        favCheck = findViewById(R.id.txtfav);
        counterText = findViewById(R.id.counterTxt);
        relatedList = findViewById(R.id.relatedWordList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        relatedList.setLayoutManager(layoutManager);
        // PagerSnapHelper makes each fling settle on a single item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(relatedList);
        currentItem = (ListItem) wordList.get(0);
        bannerFrame = findViewById(R.id.bannerAds);
        // The engine is created after speakImg is found because onInit may enable it.
        tts = new TextToSpeech(this, this);
        RelatedWordsAdapter relatedAdapter = new RelatedWordsAdapter(wordList);
        relatedList.setAdapter(relatedAdapter);
        relatedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateCounter(recyclerView);
            }
        });
        shareImg.setOnClickListener(v -> {
            String word = currentItem.EnglishWord;
            String meaning = currentItem.HindiWord;
            String message = word + " => Meaning : " + meaning;
            ShareHelper.shareText(this, message);
        });
        // The favourite flag is written as "1" when the box is now checked and "0" when it is
        // unchecked, on a new ListItem that copies the current word's fields.
        favCheck.setOnClickListener(v -> {
            ListItem listItem;
            if (favCheck.isChecked()) {
                listItem = new ListItem(currentItem.EnglishWord, currentItem.HindiWord, currentItem.WordId, "1");
            } else {
                listItem = new ListItem(currentItem.EnglishWord, currentItem.HindiWord, currentItem.WordId, "0");
            }
            Toast.makeText(LearnSpellActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
            dbHelper.updateFavourite(listItem);


        });
        speakWordImg.setOnClickListener(v -> tts.speak(currentItem.EnglishWord, TextToSpeech.QUEUE_FLUSH, null));
        // spokenList now refers to the same list object as wordList, so both are indexed by
        // currentIndex over the same entries.
        spokenList = wordList;
        // The buttons clamp their target: from index 0 Previous stays at 0, and with 10 words Next
        // from index 9 stays at 9.
        previousImg.setOnClickListener(v -> relatedList.scrollToPosition(Math.max(currentIndex - 1, 0)));
        nextImg.setOnClickListener(v -> relatedList.scrollToPosition(Math.min(currentIndex + 1, wordList.size() - 1)));
        speakImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure here, such as an index outside spokenList, is caught and printed
                    // instead of ending the screen.
                    tts.speak(spokenList.get(currentIndex).EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    private void updateCounter(RecyclerView recyclerView) {
        // A new LinearSnapHelper is used only to find the child nearest the centre and is never
        // attached. A null result leaves the counter and the current word unchanged.
        View centerView = new LinearSnapHelper().findSnapView(recyclerView.getLayoutManager());
        if (centerView != null) {
            int position = recyclerView.getLayoutManager().getPosition(centerView);
            Log.d("RECYCLERITEM", "Current Item Position: " + position);
            int displayNumber = position + 1; // Position starts at 0
            // The total shown is fixed at 10 whatever the list size; position 9 gives "10 | 10 "
            // and, the first time, opens the completion dialog.
            counterText.setText(displayNumber + " | 10 ");
            if (displayNumber == 10 && !congratsShown) {
                congratsShown = true;
                showCompletionDialog();
            }
            currentItem = (ListItem) wordList.get(position);
            currentIndex = position;
        }
    }


    private void showCompletionDialog() {
        // The dialog is not cancelable, so the only way out is OK, which finishes this screen.
        new AlertDialog.Builder(this)
                .setTitle("Congratulations!")
                .setMessage("You've completed all the today's learning words.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }




}
