/*
 * Lists the rows returned by an empty search and speaks a tapped word in US English through the
 * platform text-to-speech engine.
 */
package com.ac.englishtourdutraslator.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;
import java.util.Locale;

import database.FavoriteWordsDatabase;

/** Every dictionary word; tapping one speaks it. */
public class PronounceActivity extends FavouritListActivity {

    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Engine set-up runs asynchronously. The language is set only once it reports success, and
        // speak fails before that.
        tts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.US);
            }
        });
    }

    @Override
    protected String screenTitle() {
        return "Pronounce";
    }

    @Override
    protected List<ListItem> loadItems(FavoriteWordsDatabase database) {
        return database.search("");
    }

    @Override
    protected void onItemClick(ListItem item) {
        // QUEUE_FLUSH cuts off any word still being spoken; WordId serves as the utterance id.
        tts.speak(item.EnglishWord, TextToSpeech.QUEUE_FLUSH, null, item.WordId);
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before super closes the database.
        tts.shutdown();
        super.onDestroy();
    }
}
