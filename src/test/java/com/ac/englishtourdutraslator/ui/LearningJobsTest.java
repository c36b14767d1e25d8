/*
 * Checks the learning screens: swiping through ten word cards, the idioms, phrases and sentences
 * menu, and the lists of idioms, phrase groups, sentences, quotes, conversation lines and
 * pronunciation words. Several screens share the favlist ListView id, so listOf and row read them
 * all the same way and return ListItem rows. Expected counts and first rows come from the bundled
 * data and must change when that data changes.
 */
package com.ac.englishtourdutraslator.ui;

import static com.ac.englishtourdutraslator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {

    /**
     * Casts the adapter item to ListItem, so it only suits adapters whose rows are ListItem.
     */
    private static ListItem row(ListView list, int position) {
        return (ListItem) list.getAdapter().getItem(position);
    }

    /**
     * The type bound limits it to screens built on FavouritListActivity, which provide the favlist
     * view.
     */
    private static ListView listOf(Class<? extends FavouritListActivity> screen) {
        return start(screen).findViewById(R.id.favlist);
    }

    @Test
    public void learnWordsSwipesTenCardsAndActsOnTheCardShown() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        main.findViewById(R.id.explorewordcard).performClick();
        // Started from the main screen's intent and held by a controller so the test can destroy
        // it at the end.
        ActivityController<LearnSpellActivity> screen = Robolectric.buildActivity(LearnSpellActivity.class, started(main, LearnSpellActivity.class)).setup();
        LearnSpellActivity learn = screen.get();
        TextView counter = learn.findViewById(R.id.counterTxt);
        // Card 1 shows on start, and each next tap followed by a 100 ms idle moves the counter on
        // one card. wordList.get(card - 1) must be the same object as currentItem.
        for (int card = 2; card <= 10; card++) {
            learn.findViewById(R.id.next_img).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(card + " | 10", counter.getText().toString().trim());
            ListItem shown = (ListItem) learn.wordList.get(card - 1);
            assertSame(shown, learn.currentItem);
            // On card 3 the speak and share actions use the card shown. Previous then goes back to
            // 2 and next returns to 3, so the loop carries on from the right card.
            if (card == 3) {
                learn.findViewById(R.id.speak_img).performClick();
                assertEquals(shown.EnglishWord, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
                learn.findViewById(R.id.txtWordShare).performClick();
                // The share text has the form english => Meaning : meaning.
                assertEquals(shown.EnglishWord + " => Meaning : " + shown.HindiWord, chosen(learn).getStringExtra(Intent.EXTRA_TEXT));
                learn.findViewById(R.id.previous_img).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                assertEquals("2 | 10", counter.getText().toString().trim());
                learn.findViewById(R.id.next_img).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        // After card 10 a completion dialog opens, and its positive button finishes the screen.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(learn.isFinishing());
        // Destroying the screen must shut down its speech engine.
        screen.destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void idiomsAndPhrasesMenuOpensEachScreen() {
        LearnIdiomsPhrasesList menu = start(LearnIdiomsPhrasesList.class);
        // Each menu entry has a text id and a card id that open the same screen; the two arrays
        // pair by index.
        int[] ids = {R.id.learnIdioms, R.id.cardlearnIdioms, R.id.learnPharses, R.id.cardPharsesList, R.id.learnSentences, R.id.cardSentenseList};
        Class<?>[] screens = {IdiomsListActivity.class, IdiomsListActivity.class, PharsesListActivity.class,
                PharsesListActivity.class, SentencesActivity.class, SentencesActivity.class};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            started(menu, screens[i]);
        }
    }

    @Test
    public void idiomsListWithTheirMeaning() {
        ListView idioms = listOf(IdiomsListActivity.class);
        // The idioms list holds 5 rows, and the first is checked together with its meaning.
        assertEquals(5, idioms.getAdapter().getCount());
        assertEquals("Break the ice", row(idioms, 0).EnglishWord);
        assertEquals("جھجک ختم کرنا", row(idioms, 0).HindiWord);
    }

    @Test
    public void phraseGroupOpensItsPhrasesAndNoGroupShowsNoData() {
        PharsesListActivity groups = start(PharsesListActivity.class);
        ListView list = groups.findViewById(R.id.favlist);
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 is the second group, Travel, and its name goes to the detail screen as the
        // name extra.
        list.performItemClick(list, 1, 1);
        Intent open = next(groups);
        assertEquals("Travel", open.getStringExtra("name"));
        PharsesDetailActivity phrases = start(PharsesDetailActivity.class, open);
        ListView rows = phrases.findViewById(R.id.favlist);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("Where is the station?", row(rows, 0).EnglishWord);
        View first = rows.getAdapter().getView(0, null, rows);
        // The row view's text2 shows the meaning, then two spaces, then the group name in
        // brackets.
        assertEquals("اسٹیشن کہاں ہے؟  (Travel)", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());

        // Started with no name extra, the detail screen shows the no-data title and sets no
        // adapter.
        PharsesDetailActivity none = start(PharsesDetailActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.titleNoData).getVisibility());
        assertNull(((ListView) none.findViewById(R.id.favlist)).getAdapter());
    }

    @Test
    public void sentencesFragmentListsSentencesWithMeanings() {
        SentencesActivity sentences = start(SentencesActivity.class);
        // The list lives in a ListFragment inside the container view, not directly in the
        // activity.
        ListFragment fragment = (ListFragment) sentences.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(5, fragment.getListAdapter().getCount());
        assertEquals("میں انگریزی سیکھ رہا ہوں۔", ((ListItem) fragment.getListAdapter().getItem(0)).HindiWord);
    }

    @Test
    public void quotesListAndShare() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        main.findViewById(R.id.learnquote).performClick();
        InspireActivity quotes = start(InspireActivity.class, started(main, InspireActivity.class));
        ListView list = quotes.findViewById(R.id.favlist);
        assertEquals(4, list.getAdapter().getCount());
        // Tapping a quote shares it in the form quote => meaning.
        list.performItemClick(list, 0, 0);
        assertEquals("Knowledge is power. => علم طاقت ہے۔", chosen(quotes).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void conversationListsLinesWithMeanings() {
        ListView lines = listOf(ConversationActivity.class);
        assertEquals(5, lines.getAdapter().getCount());
        assertEquals("میں ٹھیک ہوں، شکریہ۔", row(lines, 1).HindiWord);
    }

    @Test
    public void pronounceSpeaksTheTappedWord() {
        PronounceActivity pronounce = start(PronounceActivity.class);
        ListView words = pronounce.findViewById(R.id.favlist);
        // The pronounce list is long, and the test only needs more than 50 rows.
        assertTrue(words.getAdapter().getCount() > 50);
        // Tapping row 2 speaks that row's English word through the activity's own tts.
        words.performItemClick(words, 2, 2);
        assertEquals(row(words, 2).EnglishWord, shadowOf(pronounce.tts).getLastSpokenText());
    }
}
