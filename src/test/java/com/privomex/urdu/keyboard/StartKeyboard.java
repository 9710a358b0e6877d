/*
 * Takes the form of a JUnit test so that Robolectric hosts the keyboard, with the whole script
 * read from system properties. Each step is matched in a fixed order: numbers first, then the
 * prefixed forms, and anything else is taken as a view id name. print reports the state after
 * every step. At the end the input view is laid out at 1080 pixels wide, drawn into a bitmap and
 * saved as a PNG.
 */
package com.privomex.urdu.keyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the keyboard on an EditText and performs the steps given in -Dsteps, printing after each
 * the EditText's text, the five suggestion slots and the keyboard shown; then writes a PNG of the
 * input view. Not run by the plain test run: mvn test -Dtest=StartKeyboard -Dsteps="...".
 *
 * Steps: a number taps the key with that code; an id name (word1 ... word5, emojikeyboard,
 * langswitch) clicks that view; emoji:N picks the N-th emoji of the open panel and emoji:del
 * presses its backspace; swipe swipes right across the keyboard; clip:TEXT puts TEXT on the
 * clipboard; theme:N picks entry N in ThemeSelectionSky and photo:FILE hands it FILE as the
 * gallery would, each followed by a new input view. -Dime=done (go, send, search, ...) sets the
 * EditText's imeOptions; -Dpng=FILE names the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKeyboard {

    @Test
    public void start() throws Exception {
        // The name is upper-cased into an EditorInfo field name, so go gives IME_ACTION_GO and the
        // default gives IME_ACTION_UNSPECIFIED; a name with no such field throws
        // NoSuchFieldException and ends the run.
        String ime = System.getProperty("ime", "unspecified");
        KeyboardHost host = new KeyboardHost(
                EditorInfo.class.getField("IME_ACTION_" + ime.toUpperCase()).getInt(null));
        print(host, "start");
        // Steps split on any run of whitespace; an empty property gives one empty step, which is
        // skipped.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty())
                continue;
            // The optional minus makes negative codes such as -5 taps too; a missing key is only
            // reported, and the run goes on.
            if (step.matches("-?\\d+")) {
                if (!host.tap(Integer.parseInt(step)))
                    System.out.println("no key " + step + " on " + host.keyboardName());
            } else if (step.equals("emoji:del")) {
                host.emojiBackspace();
            } else if (step.startsWith("emoji:")) {
                host.pickEmoji(Integer.parseInt(step.substring(6)));
            } else if (step.equals("swipe")) {
                host.swipeRight();
            } else if (step.startsWith("clip:")) {
                host.putOnClipboard(step.substring(5));
            } else if (step.startsWith("theme:")) {
                // theme:N is the entry number from 1; photo:FILE passes entry 0, which pickTheme
                // ignores when a file is given.
                host.pickTheme(Integer.parseInt(step.substring(6)), null);
            } else if (step.startsWith("photo:")) {
                host.pickTheme(0, new File(step.substring(6)));
            } else {
                host.click(step);
            }
            print(host, step);
        }
        // Made absolute so the printed path shows where the picture went, whatever the working
        // directory.
        File png = new File(System.getProperty("png", "target/keyboard.png")).getAbsoluteFile();
        View view = host.ime.inputView;
        // 1080 pixels is the configured 360dp at xxhdpi's three pixels per dp; the height is left
        // unspecified so the view takes the height it needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // getWidth and getHeight come from layout, not from measure; a zero size would make
        // createBitmap throw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the input view: " + png);
    }

    private static void print(KeyboardHost host, String step) {
        // The slots are marked hidden when the word list isn't visible, and the emoji panel is
        // mentioned only while it shows.
        System.out.println(step + " -> text \"" + host.text() + "\" | slots " + host.slots()
                + (host.ime.wordListLayout.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + " | keyboard " + host.keyboardName()
                + (host.ime.emojiController.isShowing() ? " | emoji panel open" : ""));
    }
}
