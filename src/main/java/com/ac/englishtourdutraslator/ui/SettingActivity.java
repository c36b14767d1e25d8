/*
 * A settings screen of eleven tappable LinearLayout rows, all sharing this activity as their click
 * listener, with onClick branching on the view id. The privacy row opens a web page with
 * ACTION_VIEW. The share, rate and more-apps rows call ShareHelper. The other seven rows each
 * start a feature activity and then request an interstitial ad. A separate back image returns to
 * the previous screen, and a native ad fills the bottom container once the listeners are set.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.utils.ShareHelper;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each row id found here must also appear in a branch of onClick, or tapping that row does
     * nothing.
     */
    LinearLayout privacyLayout, shareLayout, rateLayout, moreAppsLayout, spellQuizLayout,
            missingWordLayout, translateLayout, dictionaryLayout,
            idiomsLayout, conversationLayout, pronounceLayout;
    UrduAllInOneAdsUtils adsUtils;
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){

            EdgeToEdge.enable(this);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();

        privacyLayout =  findViewById(R.id.privacyll);
        shareLayout = findViewById(R.id.sharell);
        rateLayout = findViewById(R.id.ratell);
        moreAppsLayout =  findViewById(R.id.moreappll);
        spellQuizLayout = findViewById(R.id.spellquizll);
        missingWordLayout =  findViewById(R.id.missingwordll);
        translateLayout =  findViewById(R.id.translatell);
        dictionaryLayout =  findViewById(R.id.dictionaryll);
        idiomsLayout = findViewById(R.id.idiomsll);
        conversationLayout = findViewById(R.id.conversionll);
        pronounceLayout = findViewById(R.id.pronouncell);

        nativeAdContainer = findViewById(R.id.setNativeEnd);

        // Registering this activity sends every row tap to the single onClick method below.
        privacyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        spellQuizLayout.setOnClickListener(this);
        missingWordLayout.setOnClickListener(this);
        translateLayout.setOnClickListener(this);
        dictionaryLayout.setOnClickListener(this);
        idiomsLayout.setOnClickListener(this);
        conversationLayout.setOnClickListener(this);
        pronounceLayout.setOnClickListener(this);

        // The back image has its own listener, so it never reaches the id dispatch in onClick.
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // adsUtils had initAds called on it earlier in onCreate, before the native ad is requested
        // here.
        adsUtils.showNativeAd(nativeAdContainer);
    }

    @Override
    public void onClick(View view) {

        // The ids are tested with independent ifs instead of else-if; a view has one id, so at
        // most one branch runs per tap.
        if(view.getId() == R.id.privacyll){

            // ACTION_VIEW with a web URI gives the link to whatever app handles it; startActivity
            // throws ActivityNotFoundException if no app can.
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appmaker.example/privacy-policy.html"));
            startActivity(urlIntent);
        }

        if(view.getId() == R.id.sharell){
            ShareHelper.shareApp(this);
        }

        if(view.getId() == R.id.ratell){
            ShareHelper.rateApp(this);
        }

        if(view.getId() == R.id.moreappll){
            ShareHelper.showMoreApps(this);
        }

        if(view.getId() == R.id.spellquizll){
            // The target screen starts first, then a new UrduAllInOneAdsUtils bound to this
            // activity is asked for an interstitial; this is a different object from the adsUtils
            // field. The same order repeats in each feature branch below.
            startActivity(new Intent(this, QuizActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }

        if(view.getId() == R.id.missingwordll){
            startActivity(new Intent(this, MissingWordActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }

        if(view.getId() == R.id.translatell){
            startActivity(new Intent(this, UrduOnlineTranslatorActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }

        if(view.getId() == R.id.dictionaryll){
            startActivity(new Intent(this, UrduMainActivity_New.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }

        if(view.getId() == R.id.idiomsll){
            startActivity(new Intent(this, LearnIdiomsPhrasesList.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }

        if(view.getId() == R.id.conversionll){
            startActivity(new Intent(this, ConversationActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }

        if(view.getId() == R.id.pronouncell){
            startActivity(new Intent(this, PronounceActivity.class));
            new UrduAllInOneAdsUtils(this).showInterstitialAd();
        }
    }
}
