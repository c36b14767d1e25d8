/*
 * Hosts the phrase list. It sets up a toolbar titled "Phrases" and shows a native ad. It then
 * creates and opens the phrase database, and finally puts a PhraseListFragment into the container.
 * The activity owns the database helper for its whole lifetime and closes it in onDestroy. The
 * options menu passes the rate, share and more-apps items to AppLinkHelper.
 */
package com.ac.englishtourdutraslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.utils.AppLinkHelper;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

import java.io.IOException;

import database.FavoriteWordsDatabase;
import fragments.PhraseListFragment;

public class SentencesActivity extends AppCompatActivity {

    Toolbar toolbar;
    PhraseListFragment phraseListFragment;
    FragmentManager fragmentManager;
    FavoriteWordsDatabase phraseDatabase;
    UrduAllInOneAdsUtils adsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){

            EdgeToEdge.enable(this);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentense_list);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();

        setupToolbar();

        // Built with the application context; this helper stays open until onDestroy closes it.
        phraseDatabase = new FavoriteWordsDatabase(getApplicationContext());

        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        adsUtils.showNativeAd(frameLayout);

        // createDataBase must run before openDataBase. An IOException is only printed, and the
        // phrase fragment is still added afterwards.
        try {
            phraseDatabase.createDataBase();
            phraseDatabase.openDataBase();
        } catch (IOException e) {

            e.printStackTrace();
        }


        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        phraseListFragment = new PhraseListFragment();
        // replace swaps out any fragment already in the container, including one the fragment
        // manager restored after recreation, so one list is shown.
        transaction.replace(R.id.container, phraseListFragment);
        transaction.commit();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty action-bar title keeps the default title hidden; the toolbar_title TextView in
        // the layout shows the text instead. getSupportActionBar is non-null only because
        // setSupportActionBar ran just before.
        getSupportActionBar().setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText("Phrases");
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

        // A new helper is built on every menu selection.
        AppLinkHelper appLinkHelper = new AppLinkHelper(this);

        int id = item.getItemId();


        // The ids are checked in separate ifs, and the method always falls through to super; its
        // return value is what this method returns.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // phraseDatabase is assigned unconditionally in onCreate, so it is non-null here even if
        // opening it failed.
        phraseDatabase.close();
        super.onDestroy();
    }
}
