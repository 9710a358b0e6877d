/*
 * Keeps the Urdu word list in a one-table SQLite database and answers prefix lookups for the
 * suggestion slots. A caller first calls openDatabase, which sets the shared database field, then
 * createDatabase to fill the table, and only then the query methods; all of them use that field,
 * which is null until openDatabase runs. Rows are read back ordered by their autoincrement _id,
 * which follows the order the lines were inserted.
 */
package com.privomex.urdu.keyboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The Urdu word list behind the suggestion slots. Words come from the asset urdu_words.txt, one a
 * line, and keep that order in every lookup.
 */
public class WordsDatabaseHelper extends SQLiteOpenHelper {

    private static final String TABLE = "words";
    /**
     * Compares the first length(?) characters with the typed text itself, binding it twice, so a
     * typed % or _ is a plain character, unlike in a LIKE pattern; typed "کی" matches the rows
     * whose first two characters are "کی".
     */
    private static final String PREFIX = "substr(SUGGESTIONS, 1, length(?)) = ?";

    private SQLiteDatabase database;
    private final Context context;

    public WordsDatabaseHelper(Context context) {
        super(context, "words.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, SUGGESTIONS TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        database = getWritableDatabase();
    }

    /** Loads the word list into the table when the table is empty. */
    public void createDatabase() throws IOException {
        // Any row means the list was already loaded (the table persists in words.db), so a second
        // call inserts nothing and rows never duplicate.
        if (DatabaseUtils.queryNumEntries(database, TABLE) > 0)
            return;
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("urdu_words.txt"), StandardCharsets.UTF_8));
        // One transaction for the whole file: the inserts commit together, and a failing read
        // rolls every row back, leaving the table empty so a later call loads it again.
        database.beginTransaction();
        try {
            // One ContentValues is reused; put replaces the previous word before each insert.
            ContentValues values = new ContentValues();
            for (String line; (line = reader.readLine()) != null; ) {
                // Blank lines are skipped and surrounding spaces trimmed, so no empty or padded
                // word reaches the suggestions.
                if (line.trim().isEmpty())
                    continue;
                values.put("SUGGESTIONS", line.trim());
                database.insert(TABLE, null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            reader.close();
        }
    }

    public Cursor getAllWords() {
        return database.query(TABLE, null, null, null, null, null, "_id");
    }

    public Cursor queryWords(String typed) {
        return database.query(TABLE, null, PREFIX, new String[] {typed, typed}, null, null, "_id");
    }

    /** The words that begin with typed, joined with commas; "" when there is none. */
    public String getSuggestion(String typed) {
        StringBuilder words = new StringBuilder();
        try (Cursor cursor = queryWords(typed)) {
            // Rows arrive in _id order, so a table holding کی then کیا gives "کی,کیا".
            while (cursor.moveToNext()) {
                if (words.length() > 0)
                    words.append(',');
                words.append(cursor.getString(cursor.getColumnIndexOrThrow("SUGGESTIONS")));
            }
        }
        return words.toString();
    }
}
