/*
 * Loads the urdu_words.txt asset into a fresh database and checks that a second load adds nothing
 * and that prefix lookups keep list order and take typed text literally.
 */
package com.privomex.urdu.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordsDatabaseHelperTest {

    @Test
    public void loadsTheListOnceAndFindsWordsByPrefixInListOrder() throws Exception {
        WordsDatabaseHelper words = new WordsDatabaseHelper(RuntimeEnvironment.getApplication());
        words.openDatabase();
        // A new database starts with an empty table, so createDatabase has something to load.
        assertEquals(0, words.getAllWords().getCount());
        words.createDatabase();
        int loaded = words.getAllWords().getCount();
        words.createDatabase();
        assertTrue(loaded > 100);
        assertEquals(loaded, words.getAllWords().getCount());

        assertEquals("کی,کیا,کیے,کیسے,کیوں,کیونکہ", words.getSuggestion("کی"));
        assertEquals("", words.getSuggestion("ژژ"));
        // In a LIKE pattern % would match every row; the substr comparison finds none.
        assertEquals("typed text is no pattern", "", words.getSuggestion("%"));
        Cursor cursor = words.queryWords("کیو");
        // Of the list above, only کیوں and کیونکہ begin with کیو.
        assertEquals(2, cursor.getCount());
        assertTrue(cursor.getColumnIndex("_id") >= 0);
    }
}
