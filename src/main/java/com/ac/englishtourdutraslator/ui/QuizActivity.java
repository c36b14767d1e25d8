/*
 * Runs a fixed-length multiple-choice quiz over the dictionary words. showQuestion fills the
 * question and the four option buttons, and answer and the skip button update the counts.
 * nextQuestion advances until totalQuestions is reached, then hands the three counts to the result
 * screen as strings and closes.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.ToastHelper;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import database.FavoriteWordsDatabase;

/**
 * Word quiz: an English word and four Urdu meanings, one of them right. After totQuestion
 * questions the counts go to QuizResultActivity.
 */
public class QuizActivity extends AppCompatActivity {

    public int rightCount = 0;
    public int wrongCount = 0;
    public int skipCount = 0;
    int questionIndex = 0;
    int totalQuestions;
    List<ListItem> words;
    ListItem currentItem;
    TextView questionText, counterText;
    final Button[] options = new Button[4];
    UrduAllInOneAdsUtils adsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        // The resource must hold a plain integer, or parseInt throws.
        totalQuestions = Integer.parseInt(getString(R.string.totQuestion));
        words = new FavoriteWordsDatabase(getApplicationContext()).getWords();
        questionText = findViewById(R.id.quizQuestion);
        counterText = findViewById(R.id.quizCounter);
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
        for (int i = 0; i < options.length; i++) {
            options[i] = findViewById(ids[i]);
            Button option = options[i];
            // Captures the button itself, because the loop index cannot be used inside the lambda.
            option.setOnClickListener(v -> answer(option.getText().toString()));
        }
        findViewById(R.id.quizSkip).setOnClickListener(v -> {
            skipCount++;
            nextQuestion();
        });
        findViewById(R.id.iv_back_icon).setOnClickListener(v -> finish());
        showQuestion();
    }

    void showQuestion() {
        // Questions follow the database order and wrap when there are fewer words than questions:
        // with 3 words, question index 4 shows word 1. An empty word list fails here.
        currentItem = words.get(questionIndex % words.size());
        List<String> meanings = new ArrayList<>();
        meanings.add(currentItem.HindiWord);
        for (ListItem other : words) {
            // Wrong options are the first distinct meanings in list order, not random ones; only
            // their places are shuffled. Duplicates are skipped, so the right text appears on one
            // button.
            if (meanings.size() < options.length && !meanings.contains(other.HindiWord)) {
                meanings.add(other.HindiWord);
            }
        }
        Collections.shuffle(meanings);
        for (int i = 0; i < options.length; i++) {
            // With fewer than four distinct meanings the remaining buttons are blank, and tapping
            // one counts as wrong.
            options[i].setText(i < meanings.size() ? meanings.get(i) : "");
        }
        questionText.setText(currentItem.EnglishWord);
        // Shows a 1-based count, e.g. "3 / 10".
        counterText.setText((questionIndex + 1) + " / " + totalQuestions);
    }

    void answer(String meaning) {
        if (meaning.equals(currentItem.HindiWord)) {
            rightCount++;
            ToastHelper.show(getApplicationContext(), "Right answer");
        } else {
            wrongCount++;
            ToastHelper.show(getApplicationContext(), "Wrong answer : " + currentItem.HindiWord);
        }
        nextQuestion();
    }

    void nextQuestion() {
        questionIndex++;
        // The index reaches totalQuestions after the last answer or skip, so exactly
        // totalQuestions questions are counted.
        if (questionIndex < totalQuestions) {
            showQuestion();
            return;
        }
        Intent in = new Intent(this, QuizResultActivity.class);
        in.putExtra("rightAns", "" + rightCount);
        in.putExtra("wrongAns", "" + wrongCount);
        in.putExtra("skipQus", "" + skipCount);
        startActivity(in);
        // Finished so that Back from the result screen does not return to a spent quiz.
        finish();
    }
}
