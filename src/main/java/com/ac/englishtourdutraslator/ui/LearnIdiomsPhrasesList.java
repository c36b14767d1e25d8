/*
 * Shows a menu screen with three learning sections (idioms, phrases and sentences), each reachable
 * from both its text label and its card. onCreate creates and initialises the ad helper first,
 * because bindViews immediately uses it to place a native ad. It then binds the views and only
 * after that attaches listeners, which need the bound views. Every section tap starts that
 * section's list screen and then asks a fresh ad helper to show an interstitial, while the back
 * icon simply finishes.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

public class LearnIdiomsPhrasesList extends AppCompatActivity {

    UrduAllInOneAdsUtils adsUtils;
    TextView phrasesText, sentencesText, idiomsText;

    CardView phrasesCard, sentencesCard, idiomsCard;

    private void bindViews() {
        ViewGroup adContainer = findViewById(R.id.nativeAdsList);
        adsUtils.showNativeAd(adContainer);
        idiomsText = findViewById(R.id.learnIdioms);
        phrasesText = findViewById(R.id.learnPharses);
        sentencesText = findViewById(R.id.learnSentences);

        phrasesCard = findViewById(R.id.cardPharsesList);
        sentencesCard = findViewById(R.id.cardSentenseList);
        idiomsCard = findViewById(R.id.cardlearnIdioms);
    }

    private void setClickListeners() {
        // The label and the card for a section open the same screen, and each tap creates a new ad
        // helper instead of reusing adsUtils.
        idiomsText.setOnClickListener(view -> {
            startActivity(new Intent(LearnIdiomsPhrasesList.this, IdiomsListActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();

        });

        phrasesText.setOnClickListener(view -> {
            startActivity(new Intent(LearnIdiomsPhrasesList.this, PharsesListActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        });

        sentencesText.setOnClickListener(view -> {
            startActivity(new Intent(LearnIdiomsPhrasesList.this, SentencesActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        });


        idiomsCard.setOnClickListener(v -> {
            startActivity(new Intent(LearnIdiomsPhrasesList.this, IdiomsListActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        });

        phrasesCard.setOnClickListener(view -> {
            startActivity(new Intent(LearnIdiomsPhrasesList.this, PharsesListActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        });

        sentencesCard.setOnClickListener(view -> {
            startActivity(new Intent(LearnIdiomsPhrasesList.this, SentencesActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        });
        // finish closes this screen without showing any ad, unlike the section taps.
        findViewById(R.id.iv_back_icon).setOnClickListener(v->finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge is turned on only from API 35 upward, and it runs ahead of super.onCreate and
        // setContentView.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_idioms_phrases_list);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        bindViews();
        setClickListeners();

    }
}
