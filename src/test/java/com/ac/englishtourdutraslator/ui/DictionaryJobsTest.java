/*
 * Checks the word-lookup features end to end under Robolectric: prefix search and voice search on
 * the main screen, the word detail screen, the favourites list and the word-by-word translator.
 * The bundled word database and asset files supply the data, so words such as water, sun and book
 * must exist in them. Favourites are written through FavoriteWordsDatabase and then read by a
 * freshly started activity. This shows the flag is stored, not just held in the view.
 */
package com.ac.englishtourdutraslator.ui;

import static com.ac.englishtourdutraslator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.AssetReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import database.FavoriteWordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class DictionaryJobsTest {

    /**
     * Reads the visible text of a view by id; the cast fails if the id belongs to a view that is
     * not a TextView.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsPrefixMatchesAndOpensTheDetail() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        // On start the main screen already shows the word of the day, its meaning and a fact. The
        // fact must be a substring of facts.json, which shows it was loaded from that asset.
        assertFalse(text(main, R.id.selected_word_txt).isEmpty());
        assertFalse(text(main, R.id.hindi_selected_word_txt).isEmpty());
        String fact = text(main, R.id.todayFacts);
        assertFalse(fact.isEmpty());
        assertTrue(AssetReader.readAssetFile(main, "facts.json").contains(fact));

        ((EditText) main.findViewById(R.id.searchEdt)).setText("wat");
        // Typing wat shows the result list with exactly one prefix match.
        assertEquals(View.VISIBLE, main.findViewById(R.id.listLayout).getVisibility());
        ListView list = main.findViewById(R.id.wordList);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping row 0 sends the matched ListItem to the detail screen as the serializable extra
        // word.
        list.performItemClick(list, 0, 0);
        Intent detail = started(main, UrduDetailActivity.class);
        assertEquals("پانی", ((ListItem) detail.getSerializableExtra("word")).HindiWord);

        // Clearing the search hides the list and shows the selection scroll view again.
        main.findViewById(R.id.ic_clear).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.listLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scrollview_selection).getVisibility());

        main.findViewById(R.id.txtfactShare).performClick();
        // The shared text is the fact exactly as shown, with nothing added.
        assertEquals(text(main, R.id.todayFacts), chosen(main).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void voiceSearchRunsTheRecognizedWordOrToastsWithoutARecognizer() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        // The mike starts a speech-recognition intent, and the test feeds back one heard word as
        // the result by hand.
        main.findViewById(R.id.ic_mike).performClick();
        Intent asked = next(main);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("book");
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        // The recognized word is written into the search box, which runs the same search as typing
        // it.
        assertEquals("book", ((EditText) main.findViewById(R.id.searchEdt)).getText().toString());
        assertEquals("کتاب", ((ListItem) ((ListView) main.findViewById(R.id.wordList)).getAdapter().getItem(0)).HindiWord);

        // With activity checks on, Robolectric only starts intents that something resolves. No
        // recognizer is registered here, so the click must fall back to the not-supported toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.ic_mike).performClick();
        assertEquals(main.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailFavouritesCopiesSharesSpeaksAndRunsItsMenu() {
        FavoriteWordsDatabase db = new FavoriteWordsDatabase(RuntimeEnvironment.getApplication());
        // The detail screen takes a ListItem from the database rather than a bare string, so the
        // first hit for water is passed.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UrduDetailActivity.class).putExtra("word", db.search("water").get(0));
        UrduDetailActivity detail = start(UrduDetailActivity.class, open);
        assertEquals("پانی", text(detail, R.id.langDetailsWordTxt));
        detail.findViewById(R.id.voice_img).performClick();
        // The speak button reads out the English word.
        assertEquals("water", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        CheckBox fav = detail.findViewById(R.id.fav_img);
        assertFalse(fav.isChecked());
        // The click stores the favourite. The word is then read again from the database and a new
        // detail screen is started, which must show the box checked from the stored data.
        fav.performClick();
        Intent again = new Intent(open).putExtra("word", new FavoriteWordsDatabase(detail).search("water").get(0));
        assertTrue(((CheckBox) start(UrduDetailActivity.class, again).findViewById(R.id.fav_img)).isChecked());

        detail.findViewById(R.id.copy_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy and share both use the form english => meaning; share may put text in front, so
        // only the end is checked.
        assertEquals("water => پانی", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.share_img).performClick();
        assertTrue(chosen(detail).getStringExtra(Intent.EXTRA_TEXT).endsWith("water => پانی"));

        // Menu items open store pages: rate ends with this package id, and the two category items
        // end with their category names.
        shadowOf(detail).clickMenuItem(R.id.rate);
        assertTrue(next(detail).getDataString().endsWith("id=com.ac.englishtourdutraslator"));
        shadowOf(detail).clickMenuItem(R.id.EduApp);
        assertTrue(next(detail).getDataString().endsWith("EDUCATION"));
        shadowOf(detail).clickMenuItem(R.id.EntApp);
        assertTrue(next(detail).getDataString().endsWith("ENTERTAINMENT"));
        shadowOf(detail).clickMenuItem(R.id.share);
        assertTrue(chosen(detail).getStringExtra(Intent.EXTRA_TEXT).contains(detail.getString(R.string.urlShorter)));
    }

    @Test
    public void favouritesListTheMarkedWordsOrSayThereAreNone() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        main.findViewById(R.id.favritescard).performClick();
        Intent toList = started(main, FavouritListActivity.class);
        // The same intent starts the list twice: first with no favourites, which shows the no-data
        // title, and then after sun is marked.
        FavouritListActivity empty = start(FavouritListActivity.class, toList);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.titleNoData).getVisibility());

        FavoriteWordsDatabase db = new FavoriteWordsDatabase(main);
        ListItem sun = db.search("sun").get(0);
        // A new ListItem with sun's fields and 1 as the last argument marks sun, so the list then
        // holds exactly that one row.
        db.updateFavourite(new ListItem(sun.EnglishWord, sun.HindiWord, sun.WordId, "1"));
        FavouritListActivity list = start(FavouritListActivity.class, toList);
        assertEquals(View.GONE, list.findViewById(R.id.titleNoData).getVisibility());
        ListView rows = list.findViewById(R.id.favlist);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows, 0, 0);
        // Tapping the row opens the detail screen with that word.
        assertEquals("sun", ((ListItem) next(list).getSerializableExtra("word")).EnglishWord);
    }

    @Test
    public void translatorTranslatesKnownWordsAndKeepsTheRest() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        ((EditText) main.findViewById(R.id.searchEdt)).setText("Water is good");
        // Text typed in the main search box is carried into the translator, which translates it as
        // soon as it opens.
        main.findViewById(R.id.translatecard).performClick();
        UrduOnlineTranslatorActivity translator = start(UrduOnlineTranslatorActivity.class, started(main, UrduOnlineTranslatorActivity.class));
        // Known words are replaced by their meanings and unknown ones are kept, so is stays
        // between the two translated words.
        assertEquals("پانی is اچھا", text(translator, R.id.outputText));
        ((EditText) translator.findViewById(R.id.inputText)).setText("my  friend");
        // The double space in my  friend comes out as a single space in the expected output, and
        // the unknown word my is kept unchanged.
        translator.findViewById(R.id.translateBtn).performClick();
        assertEquals("my دوست", text(translator, R.id.outputText));
    }
}
