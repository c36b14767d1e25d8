package com.ac.englishtourdutraslator.ui;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;

import database.FavoriteWordsDatabase;

/** Idioms with their Urdu meaning; a row shares the line and its meaning, as quotes do. */
public class IdiomsListActivity extends InspireActivity {

    @Override
    protected String screenTitle() {
        return "Idioms";
    }

    @Override
    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.getTexts("idiom");
    }
}
