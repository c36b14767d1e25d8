package com.ac.englishtourdutraslator.ui;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;

import database.FavoriteWordsDatabase;

/** Conversation with their Urdu meaning; a row shares the line and its meaning, as quotes do. */
public class ConversationActivity extends InspireActivity {

    @Override
    protected String screenTitle() {
        return "Conversation";
    }

    @Override
    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.getTexts("conversation");
    }
}
