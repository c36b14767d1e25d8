/*
 * Runs a fill-in-the-missing-letters quiz: a word is taken from the database, two of its letter
 * positions are blanked, and the letters are shown as horizontal tiles through LetterTilesAdapter.
 * refreshLetters rebuilds the tiles for currentWord, first calling shuffleHiddenIndices to choose
 * the blanks, and is reused by reset and by nextQuestion. All button clicks arrive in one onClick;
 * Next advances only when attended is 0, and nextQuestion sets it back to 1. On the last question,
 * Next opens QuizResultActivity with the right, wrong and skip counts instead of loading another
 * word.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.UrduTranslatorApp;
import com.ac.englishtourdutraslator.customads.LogM;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;
import com.ac.englishtourdutraslator.utils.AppLinkHelper;
import com.ac.englishtourdutraslator.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import adapter.LetterTilesAdapter;
import database.FavoriteWordsDatabase;

public class MissingWordActivity extends AppCompatActivity implements LetterTilesAdapter.LetterTileListener, View.OnClickListener {

    public FavoriteWordsDatabase dbHelper;
    public int skipCount = 0;
    public int hintCount = 0;
    public int rightCount = 0;
    public int wrongCount = 0;
    /**
     * A value of 1 blocks Next; it starts at 1 and is set back to 1 for every new question.
     */
    public int attended = 1;
    /**
     * One-based question number, shown in totalText and compared against the totQuestion resource
     * to detect the last question.
     */
    public int questionNumber = 1;
    RecyclerView charList;
    LetterTilesAdapter charAdapter;
    TextToSpeech tts;
    TextView totalText;
    ArrayList shuffledIndices = new ArrayList();
    /**
     * Positions blanked in the tiles, chosen by shuffleHiddenIndices; hiddenIndex2 keeps its old
     * value when the word has fewer than two letters.
     */
    int hiddenIndex1 = 0;
    int hiddenIndex2 = 0;
    UrduAllInOneAdsUtils adsUtils;
    FrameLayout bannerFrame;
    ListItem currentItem;
    String currentWord = "";
    String hintWord = "";
    private TextView hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_missing_word);
        adsUtils=new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        dbHelper = new FavoriteWordsDatabase(this);
        initViews();
    }

    private void initViews() {
        hintText = findViewById(R.id.tv_hint);
        findViewById(R.id.iv_share_app).setOnClickListener(this);
        findViewById(R.id.iv_invite_quiz).setOnClickListener(this);
        findViewById(R.id.iv_want_hint).setOnClickListener(this);
        findViewById(R.id.iv_reset).setOnClickListener(this);
        findViewById(R.id.iv_speak).setOnClickListener(this);
        findViewById(R.id.iv_skip).setOnClickListener(this);
        findViewById(R.id.iv_back_icon).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
        bannerFrame = findViewById(R.id.bannerads);
        totalText = findViewById(R.id.tv_tot_quesition);
        // The total shown on screen comes from totWordGame, while the end-of-quiz checks use
        // totQuestion.
        totalText.setText(questionNumber + " / " + getResources().getString(R.string.totWordGame));
        currentItem = pickWord();
        LogM.d("Selectedword", "::" + currentItem.EnglishWord);
        currentWord = currentItem.EnglishWord;
        hintWord = currentItem.HindiWord;
        charList = findViewById(R.id.rv_char_game);
        charList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created and given its listener before refreshLetters pushes data into it.
        charAdapter = new LetterTilesAdapter(this);
        charAdapter.setListener(this);
        refreshLetters();
        tts = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i != TextToSpeech.ERROR) {
                    // UK English is set only when initialisation did not report ERROR; otherwise
                    // no language is set here.
                    tts.setLanguage(Locale.UK);
                }
            }
        });
        UrduTranslatorApp.currentGame = 1;
        adsUtils.showBannerAd(bannerFrame);
    }

    private void speakWord(String wordToSpeak) {
        // An empty word is not spoken, since equalsIgnoreCase with "" matches only the empty
        // string.
        if (!wordToSpeak.equalsIgnoreCase("")) {
            tts.speak(wordToSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    void refreshLetters() {
        ArrayList words = new ArrayList();
        shuffleHiddenIndices();
        String[] strArray = currentWord.split("");
        for (int i = 0; i < strArray.length; i++) {
            // Empty pieces are skipped; the hidden indices are added as blanks.
            if (!strArray[i].equalsIgnoreCase("")) {
                // With pieces c, a, t and hidden indices 2 and 0, the tiles become "", "a", "".
                if (hiddenIndex1 == i) {
                    words.add("");
                } else if (hiddenIndex2 == i) {
                    words.add("");
                } else {
                    words.add(strArray[i]);
                }
            }
        }

        charAdapter.setData(this, words, currentWord);
        charList.setAdapter(charAdapter);
        // The answer lists are cleared after the new data is set, so letters placed for the
        // previous layout do not carry over.
        charAdapter.answerLetters.clear();
        charAdapter.answerPositions.clear();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_next) {
            LogM.e("nextQuestion", "::attendOrNot " + attended);
            if (attended == 0) {
                // The next-question sound is skipped on the last question, where nextQuestion
                // opens the results instead.
                if (questionNumber != Integer.parseInt(getResources().getString(R.string.totQuestion))) {
                    UrduTranslatorApp.playSound(this, R.raw.question_next, "play", "game");
                }
                nextQuestion();
            } else {
                // While attended is not 0, Next is refused with a toast.
                ToastHelper.show(getApplicationContext(), "Attend Please ...");
            }
        }
        if (view.getId() == R.id.iv_want_hint) {
            showHint();
        }
        if (view.getId() == R.id.iv_reset) {
            resetQuestion();
        }
        if (view.getId() == R.id.iv_speak) {
            speakWord(currentWord);
        }
        if (view.getId() == R.id.iv_skip) {

            skipQuestion();
        }
        if (view.getId() == R.id.iv_back_icon) {

            onBackPressed();

        }

        if (view.getId() == R.id.iv_share_app) {
            AppLinkHelper appLinkHelper = new AppLinkHelper(MissingWordActivity.this);
            appLinkHelper.shareApp();
        }
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Speech is stopped on every pause; the engine itself is released when the screen is
        // destroyed.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    // Picks again while the chosen word is longer than six letters
    public ListItem pickWord() {
        List<ListItem> allWordList = dbHelper.getWords();
        // Only the first row of each getWords result is taken, and its length decides whether to
        // query again.
        ListItem finalWord = allWordList.get(0);
        LogM.d("selecteditem", "::" + finalWord.EnglishWord.length());
        if (finalWord.EnglishWord.length() > 6) {
            return pickWord();
        }
        return finalWord;
    }

    public void showHint() {
        UrduTranslatorApp.playSound(this, R.raw.questions_hint, "play", "game");
        hintText.setVisibility(View.VISIBLE);
        // The hint text is the HindiWord field of the current item.
        hintText.setText("" + hintWord);
    }

    public void nextQuestion() {
        // Example: with totQuestion at 10, questions 1 to 9 load a new word and move the counter
        // on, while on question 10 the results screen starts and the counter stays at 10.
        if (questionNumber != Integer.parseInt(getResources().getString(R.string.totQuestion))) {

            questionNumber += 1;
            attended = 1;
            currentItem = pickWord();
            currentWord = currentItem.EnglishWord;
            hintWord = currentItem.HindiWord;
            refreshLetters();
            totalText.setText(questionNumber + " / " + getResources().getString(R.string.totWordGame));
            LogM.e("nextQuestion", " :: attendCurQue :: " + questionNumber);
        } else {
            Intent in = new Intent(this, QuizResultActivity.class);
            in.putExtra("rightAns", "" + rightCount);
            in.putExtra("wrongAns", "" + wrongCount);
            in.putExtra("skipQus", "" + skipCount);
            // The counts are passed as strings, and the action extra carries a fixed string.
            in.putExtra("action", "MarathiMainActivity_New");
            startActivity(in);
        }

    }

    void shuffleHiddenIndices() {
        // The list is refilled with indices 0 to length-1 of the current word on each call.
        shuffledIndices.clear();
        for (int i = 0; i < currentWord.length(); i++) {
            shuffledIndices.add(i);
        }

        // Only the first two shuffled entries are used. For example, for "dog" the indices 0, 1, 2
        // shuffled to 1, 2, 0 give hiddenIndex1 1 and hiddenIndex2 2.
        Collections.shuffle(shuffledIndices);
        for (int i = 0; i < shuffledIndices.size(); i++) {

            if (i == 0) {
                hiddenIndex1 = (int) shuffledIndices.get(i);
                LogM.d("SplitText ", " RAnd " + hiddenIndex1);
            } else if (i == 1) {
                hiddenIndex2 = (int) shuffledIndices.get(i);
                LogM.d("SplitText : RAnd ", "" + hiddenIndex2);
            }

        }

    }

    void resetQuestion() {
        // Reset draws new hidden positions for the same word and clears any placed letters.
        refreshLetters();

    }

    void skipQuestion() {
        // On the last question, skipping does nothing: skipCount is not raised and no sound plays.
        if (questionNumber != Integer.parseInt(getResources().getString(R.string.totQuestion))) {
            skipCount++;
            nextQuestion();
            // The skip sound plays after nextQuestion has already loaded the next word.
            UrduTranslatorApp.playSound(this, R.raw.questions_skip, "play", "game");
        }

    }

}
