/*
 * Turns the typed text into Urdu one whitespace-separated token at a time. translate() reads the
 * input, asks the dictionary database for each token's meaning and writes the joined result to the
 * output view. onCreate wires the back, translate and copy actions and starts the ad SDK. When the
 * launching intent carries non-blank text, onCreate also puts that text in the input and
 * translates it at once.
 */
package com.ac.englishtourdutraslator.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.utils.ShareHelper;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

import database.FavoriteWordsDatabase;

/**
 * Translates English text into Urdu word by word through the app's own dictionary; a word the
 * dictionary lacks stays as typed. The "headtranslation" extra prefills the text.
 */
public class UrduOnlineTranslatorActivity extends AppCompatActivity {

    EditText inputText;
    TextView outputText;
    FavoriteWordsDatabase dictionary;
    UrduAllInOneAdsUtils adsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // VANILLA_ICE_CREAM is API level 35, so edge-to-edge is switched on only for Android 15
        // and newer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_translator);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        dictionary = new FavoriteWordsDatabase(getApplicationContext());
        inputText = findViewById(R.id.inputText);
        outputText = findViewById(R.id.outputText);
        findViewById(R.id.backImg).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.translateBtn).setOnClickListener(v -> translate());
        outputText.setOnClickListener(v -> ShareHelper.copyText(this, outputText.getText().toString()));
        // A null or blank extra leaves the input empty and skips the automatic translation.
        String head = getIntent().getStringExtra("headtranslation");
        if (head != null && !head.trim().isEmpty()) {
            inputText.setText(head);
            translate();
        }
    }

    void translate() {
        StringBuilder urdu = new StringBuilder();
        // Trimming first stops leading spaces from producing an empty first token; "  good  day "
        // gives "good" and "day". Empty input still yields one empty token, which is looked up
        // like any other.
        for (String word : inputText.getText().toString().trim().split("\\s+")) {
            String meaning = dictionary.findMeaning(word);
            // A space is added only once the builder holds text, so there is never a leading
            // space; punctuation stays on its word, so "day." must match an entry as written, case
            // aside.
            urdu.append(urdu.length() > 0 ? " " : "").append(meaning != null ? meaning : word);
        }
        outputText.setText(urdu);
    }
}
