/*
 * A list screen template. onCreate sets up ads, the toolbar and the ListView, onResume fills the
 * list from loadItems, and a row tap goes to onItemClick. Subclasses change only screenTitle,
 * loadItems and onItemClick. The database opened in onCreate is handed to loadItems and closed in
 * onDestroy.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.UrduAllInOneAdsUtils;

import java.util.List;

import adapter.WordAdapter;
import database.FavoriteWordsDatabase;

/**
 * The words marked favourite; a row opens the word's detail. The other list screens extend it
 * with their own title, rows and row action.
 */
public class FavouritListActivity extends AppCompatActivity {

    ListView wordList;
    TextView noDataText;
    UrduAllInOneAdsUtils adsUtils;
    FavoriteWordsDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns edge-to-edge on only on API 35 and up, before super.onCreate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourit_list);
        adsUtils = new UrduAllInOneAdsUtils(this);
        adsUtils.initAds();
        database = new FavoriteWordsDatabase(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blanks the default action bar title, so only the custom toolbar_title text shows.
        getSupportActionBar().setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(screenTitle());
        findViewById(R.id.backImg).setOnClickListener(v -> onBackPressed());
        wordList = findViewById(R.id.favlist);
        noDataText = findViewById(R.id.titleNoData);
        // getItemAtPosition returns the adapter's ListItem for the row, which is what every
        // onItemClick receives.
        wordList.setOnItemClickListener((parent, view, position, id) ->
                onItemClick((ListItem) parent.getItemAtPosition(position)));
        adsUtils.showBannerAd(findViewById(R.id.bannerAds));
    }

    /** Rows are read again on every return, so a word taken out of the favourites leaves the list. */
    @Override
    protected void onResume() {
        super.onResume();
        List<ListItem> items = loadItems(database);
        wordList.setAdapter(new WordAdapter(items, this));
        // The empty-state text shows only when loadItems returns nothing.
        noDataText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Closed before super, after the cleanup of any subclass that calls super last.
        database.close();
        super.onDestroy();
    }

    protected String screenTitle() {
        return "Favourite Words";
    }

    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.getFavourites();
    }

    protected void onItemClick(ListItem item) {
        // ListItem is Serializable, so the whole row travels in the word extra.
        startActivity(new Intent(this, UrduDetailActivity.class).putExtra("word", item));
    }
}
