package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ac.englishtourdutraslator.model.ListItem;
import com.ac.englishtourdutraslator.utils.AssetReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's dictionary: words with their Urdu meaning and favourite flag, and the learning texts
 * (phrase groups and phrases, idioms, sentences, quotes, conversation). The database is built from
 * assets/dictionary.sql the first time any query or step needs it.
 */
public class FavoriteWordsDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "dictionary.db";
    private static final String WORD_COLUMNS = "SELECT english, urdu, _id, fav FROM words ";
    private static final String TEXT_COLUMNS = "SELECT english, urdu, _id, '0' FROM texts WHERE kind = ? ";

    private final Context context;

    public FavoriteWordsDatabase(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : AssetReader.readAssetFile(context, "dictionary.sql").split(";\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Builds the database from the asset if this install has none yet. */
    public void createDataBase() throws IOException {
        getWritableDatabase();
    }

    public void openDataBase() {
        getReadableDatabase();
    }

    /** Ten words picked at random, a fresh pick on every call. */
    public List<ListItem> getWords() {
        return query(WORD_COLUMNS + "ORDER BY RANDOM() LIMIT 10");
    }

    /** Words starting with prefix, in alphabetical order; an empty prefix lists them all. */
    public List<ListItem> search(String prefix) {
        return query(WORD_COLUMNS + "WHERE english LIKE ? ORDER BY english COLLATE NOCASE", prefix + "%");
    }

    public List<ListItem> getFavourites() {
        return query(WORD_COLUMNS + "WHERE fav = '1' ORDER BY english COLLATE NOCASE");
    }

    /** The Urdu meaning of the word, in any case, or null when the dictionary lacks it. */
    public String findMeaning(String word) {
        List<ListItem> found = query(WORD_COLUMNS + "WHERE english = ? COLLATE NOCASE", word);
        return found.isEmpty() ? null : found.get(0).HindiWord;
    }

    /** Stores the item's favourite flag for its word id. */
    public void updateFavourite(ListItem item) {
        ContentValues values = new ContentValues();
        values.put("fav", item.Fav);
        getWritableDatabase().update("words", values, "_id = ?", new String[]{item.WordId});
    }

    /** Texts of one kind: "group", "idiom", "sentence", "quote" or "conversation". */
    public List<ListItem> getTexts(String kind) {
        return query(TEXT_COLUMNS + "ORDER BY _id", kind);
    }

    public List<ListItem> getPhrasesByGroup(String groupId) {
        return query(TEXT_COLUMNS + "AND group_id = ? ORDER BY _id", "phrase", groupId);
    }

    private List<ListItem> query(String sql, String... args) {
        List<ListItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                items.add(new ListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return items;
    }
}
