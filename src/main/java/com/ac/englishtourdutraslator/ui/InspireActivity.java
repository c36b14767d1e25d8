/*
 * Reuses the list screen for text entries of type quote; ConversationActivity and
 * IdiomsListActivity change only the title and the type.
 */
package com.ac.englishtourdutraslator.ui;

import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.ShareHelper;

import java.util.List;

import database.FavoriteWordsDatabase;

/** Quotes with their Urdu meaning; a row shares the quote and its meaning. */
public class InspireActivity extends FavouritListActivity {

    @Override
    protected String screenTitle() {
        return "Quotes";
    }

    @Override
    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.getTexts("quote");
    }

    @Override
    protected void onItemClick(ListItem item) {
        // Shares the line and its meaning as one text, joined by " => ".
        ShareHelper.shareText(this, item.EnglishWord + " => " + item.HindiWord);
    }
}
