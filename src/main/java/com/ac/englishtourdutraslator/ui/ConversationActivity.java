package com.ac.englishtourdutraslator.ui;

import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.ShareHelper;

import java.util.List;

import database.FavoriteWordsDatabase;

/** Conversation with their Urdu meaning; a row shares the line and its meaning. */
public class ConversationActivity extends FavouritListActivity {

    @Override
    protected String screenTitle() {
        return "Conversation";
    }

    @Override
    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.getTexts("conversation");
    }

    @Override
    protected void onItemClick(ListItem item) {
        ShareHelper.shareText(this, item.EnglishWord + " => " + item.HindiWord);
    }
}
