/*
 * Checks that the keyboard's colours follow the theme number stored in MyPref, that a photo picked
 * through ThemeSelectionSky is drawn behind the keys, and that choosing a theme afterwards clears
 * the photo. The board colour is read from the background of the input view's first child. Every
 * change is followed by a restart so that the service builds that view anew.
 */
package com.privomex.urdu.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeSelectionSkyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Throws ClassCastException, failing the test, if that background is not a plain colour.
     */
    private static int boardColor(KeyboardHost host) {
        return ((ColorDrawable) ((ViewGroup) host.ime.inputView).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void eachThemeHasItsOwnColoursAndAPhotoGoesBehindTheKeys() throws Exception {
        KeyboardHost host = new KeyboardHost(0);
        // Read before any theme is stored, so it is the look with nothing saved.
        int fallback = boardColor(host);
        // Kept to check that rebuilding the view closes the cursor the old view held.
        Cursor words = host.ime.suggestionCursor;
        host.restartInput();
        assertTrue("a new view releases the last one's words", words.isClosed());
        Set<Integer> colours = new HashSet<>();
        for (int theme = 1; theme <= 15; theme++) {
            host.ime.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("theme", theme).commit();
            host.restartInput();
            colours.add(boardColor(host));
            if (theme == 1)
                assertEquals("no theme stored looks like theme 1", fallback, boardColor(host));
        }
        // Fifteen themes must give fifteen different board colours.
        assertEquals(15, colours.size());

        File photo = folder.newFile("photo.png");
        // An 8 by 8 all-red PNG, so any pixel read back, such as (4, 4), shows whether the photo
        // became the background.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.pickTheme(0, photo);
        BitmapDrawable background = (BitmapDrawable) host.keyboardView().getBackground();
        assertEquals(Color.RED, background.getBitmap().getPixel(4, 4));

        // Entry 5 is theme 5: it must clear the photo, colour the board #F9A825 and give the key
        // area a plain colour again.
        host.pickTheme(5, null);
        assertNull(ThemeSelectionSky.selectedBitmap);
        assertEquals(Color.parseColor("#F9A825"), boardColor(host));
        assertTrue(host.keyboardView().getBackground() instanceof ColorDrawable);
    }
}
