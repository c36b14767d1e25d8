/*
 * Lists the phrases of one group, whose id and display name arrive as the "groupid" and "name"
 * intent extras, reusing the favourites list layout. onCreate binds the views and reads the extras
 * before setupToolbar and loadList run, and adds the banner last. loadList either fills the
 * ListView through PhrasesAdapter or, when there is no group id, shows the no-data text. The
 * toolbar navigation, back icon, home item and system back all reach onBackPressed, which closes
 * the screen and then shows an interstitial.
 */
package com.ac.englishtourdutraslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;
import com.ac.englishtourdutraslator.utils.AppLinkHelper;

import java.util.List;

import adapter.PhrasesAdapter;
import database.FavoriteWordsDatabase;

public class PharsesDetailActivity extends AppCompatActivity {
    ListView wordList;
    Toolbar toolbar;
    TextView noDataText;
    UrduAllInOneAdsUtils adsUtils;
    FrameLayout bannerFrame;
    String groupId, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourit_list);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        wordList = findViewById(R.id.favlist);
        noDataText = findViewById(R.id.titleNoData);
        bannerFrame = findViewById(R.id.bannerAds);
        // Either extra may be null; only a null groupid changes behaviour, in loadList.
        groupId = getIntent().getStringExtra("groupid");
        title = getIntent().getStringExtra("name");
        ImageView backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupToolbar();
        loadList();
        adsUtils.showBannerAd(bannerFrame);

    }

    private void loadList() {
        FavoriteWordsDatabase dbHelper = new FavoriteWordsDatabase(this.getApplicationContext());
        // With no group id nothing is queried, and the empty-state text is shown instead of a
        // list.
        if (groupId != null) {
            noDataText.setVisibility(View.GONE);

            List wordListItems = dbHelper.getPhrasesByGroup(groupId);
            PhrasesAdapter adapter = new PhrasesAdapter(wordListItems, this.getApplicationContext());
            adapter.setGroupName(title);
            wordList.setAdapter(adapter);
            // Text filtering is switched on for the ListView, which filters through the adapter.
            wordList.setTextFilterEnabled(true);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only the custom toolbar_title text appears.
        getSupportActionBar().setTitle("");
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Pharses List");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then a new ad helper shows the interstitial.
        super.onBackPressed();
        new UrduAllInOneAdsUtils(this).showInterstitialAd();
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
        int itemThatWasClickedId = item.getItemId();
        // Each id check is independent, and every item falls through to super, whose return value
        // is the method's result.
        if (itemThatWasClickedId == android.R.id.home) {
            onBackPressed();
        }
        if (itemThatWasClickedId == R.id.rate) {
            appLinkHelper.openShortUrl();
        }
        if (itemThatWasClickedId == R.id.EduApp) {
            appLinkHelper.openAllDictionaryPage();
        }
        if (itemThatWasClickedId == R.id.EntApp) {
            appLinkHelper.openEntertainmentApps();
        }
        if (itemThatWasClickedId == R.id.share) {
            appLinkHelper.shareApp();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
