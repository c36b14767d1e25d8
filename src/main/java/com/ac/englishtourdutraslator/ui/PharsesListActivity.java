/*
 * Lists the rows of type group and opens PharsesDetailActivity for the tapped group.
 */
package com.ac.englishtourdutraslator.ui;

import android.content.Intent;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;

import database.FavoriteWordsDatabase;

/** The phrase groups; a group opens its phrases. */
public class PharsesListActivity extends FavouritListActivity {

    @Override
    protected String screenTitle() {
        return "Pharses";
    }

    @Override
    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.getTexts("group");
    }

    @Override
    protected void onItemClick(ListItem item) {
        // A group row carries the group's id in WordId and its name in EnglishWord, which travel
        // as the groupid and name extras.
        startActivity(new Intent(this, PharsesDetailActivity.class)
                .putExtra("groupid", item.WordId)
                .putExtra("name", item.EnglishWord));
    }
}
