package database;

import static org.junit.Assert.*;

import com.ac.englishtourdutraslator.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteWordsDatabaseTest {

    private final FavoriteWordsDatabase db = new FavoriteWordsDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void queriesWorkOnAFreshInstallWithoutCreateOrOpen() {
        assertEquals(4, db.getPhrasesByGroup("1").size());
        assertEquals("صبح بخیر", db.getPhrasesByGroup("1").get(0).HindiWord);
        assertTrue(db.getPhrasesByGroup("99").isEmpty());
        assertEquals(3, db.getTexts("group").size());
    }

    @Test
    public void searchMatchesThePrefixOnlyInAnyCase() {
        List<ListItem> found = db.search("Wa");
        assertEquals(1, found.size());
        assertEquals("water", found.get(0).EnglishWord);
        assertEquals("پانی", found.get(0).HindiWord);
        assertTrue(db.search("ater").isEmpty());
    }

    @Test
    public void getWordsGivesAFreshRandomTenOnEachCall() {
        List<ListItem> first = db.getWords();
        assertEquals(10, first.size());
        boolean differs = false;
        for (int i = 0; i < 5 && !differs; i++) {
            differs = !db.getWords().get(0).EnglishWord.equals(first.get(0).EnglishWord);
        }
        assertTrue(differs);
    }

    @Test
    public void favouriteFlagRoundTripsAndSurvivesANewHelper() throws Exception {
        ListItem water = db.search("water").get(0);
        assertEquals("0", water.Fav);
        db.updateFavourite(new ListItem(water.EnglishWord, water.HindiWord, water.WordId, "1"));
        FavoriteWordsDatabase reopened = new FavoriteWordsDatabase(RuntimeEnvironment.getApplication());
        reopened.createDataBase();
        assertEquals("1", reopened.search("water").get(0).Fav);
        assertEquals("water", reopened.getFavourites().get(0).EnglishWord);
        reopened.updateFavourite(new ListItem(water.EnglishWord, water.HindiWord, water.WordId, "0"));
        assertTrue(db.getFavourites().isEmpty());
    }
}
