/*
 * Drives the keyboard service through KeyboardHost as a user would, tapping keys by their code and
 * clicking views by id name. After each action the tests check the EditText's text, the five
 * suggestion slots and which layout is shown. They cover shift, moving between the English and
 * Urdu layouts and symbol pages, Urdu word suggestions, the emoji panel, pasting by swipe, the
 * enter key and a key that commits several characters. Each test builds its own hosts.
 */
package com.privomex.urdu.keyboard;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImsServiceMethodSkyTest {

    /**
     * Fails at once on a character with no key on the shown layout, so a missing key is reported
     * as such rather than as a wrong text later.
     */
    private static void type(KeyboardHost host, String text) {
        for (char c : text.toCharArray())
            assertTrue("no key for " + c, host.tap(c));
    }

    @Test
    public void typesEnglishWithShift() {
        KeyboardHost host = new KeyboardHost(0);
        // -1 is the shift code; the expected "Hello" means shift stays on after "h" until the
        // second -1 turns it off.
        host.tap(-1);
        type(host, "h");
        host.tap(-1);
        type(host, "ello");
        assertEquals("Hello", host.text());
    }

    @Test
    public void layoutKeysLeadWhereOnKeySaysInBothLanguages() {
        // Pairs of key code and the layout expected after tapping it, walked in order; the same
        // walk must hold whether or not langswitch was clicked first, and none of these keys may
        // type text.
        Object[] route = {669, "symbols_eng", -16, "symbols_eng2", -17, "symbols_eng", -15, "qwerty_eng",
                666, "urdu1querty", 110101, "urdu2querty", 110102, "urdu1querty", 110101, "urdu2querty",
                668, "qwerty_eng", 669, "symbols_eng", 671, "urdu1querty", 667, "symbols_ur",
                670, "symbols_ur2", 667, "symbols_ur", -14, "urdu1querty", 667, "symbols_ur",
                670, "symbols_ur2", 110102, "urdu1querty", 668, "qwerty_eng", 669, "symbols_eng",
                -16, "symbols_eng2", 110103, "qwerty_eng", 669, "symbols_eng", -16, "symbols_eng2",
                -14, "urdu1querty"};
        for (boolean urdu : new boolean[] {false, true}) {
            KeyboardHost host = new KeyboardHost(0);
            if (urdu)
                host.click("langswitch");
            for (int i = 0; i < route.length; i += 2) {
                assertTrue(route[i] + " on " + host.keyboardName(), host.tap((Integer) route[i]));
                assertEquals("after " + route[i] + (urdu ? " in Urdu" : ""), route[i + 1], host.keyboardName());
            }
            assertEquals("", host.text());
        }
    }

    @Test
    public void urduWordsFollowTheSuggestions() {
        KeyboardHost host = new KeyboardHost(0);
        host.click("langswitch");
        host.tap(666);
        type(host, "کیز");
        assertEquals("no word begins so", asList("", "", "", "", ""), host.slots());
        host.click("word1");
        host.restartInput();
        // 666 leads to urdu1querty, as the route test shows; it is tapped again on the rebuilt
        // input view.
        host.tap(666);
        host.tap(32);
        assertEquals("an unknown word stays as typed", "کیز ", host.text());

        type(host, "کی");
        // Slots hold the first five matches in word-list order; WordsDatabaseHelperTest shows a
        // sixth, کیونکہ, which does not fit.
        assertEquals(asList("کی", "کیا", "کیے", "کیسے", "کیوں"), host.slots());
        // -5 drops one letter, so the slots follow the shorter prefix ک; the space then commits
        // the first slot, کا, in place of the typed ک.
        host.tap(-5);
        assertEquals(asList("کا", "کی", "کے", "کو", "کہ"), host.slots());
        host.tap(32);
        assertEquals("کیز کا ", host.text());

        type(host, "کی");
        // word3 (کیے) replaces the typed کی, and the next letter starts a new word straight after
        // it with no space between.
        host.click("word3");
        type(host, "ک");
        assertEquals("کیز کا کیےک", host.text());
        assertEquals("the next word is looked up alone", "کا", host.slots().get(0));
    }

    @Test
    public void emojiPanelTypesEmojiAndClosesOnNextKey() {
        KeyboardHost host = new KeyboardHost(0);
        // -10 opens the emoji panel; emoji 1 and 2 are the first two entries of the panel's grid.
        host.tap(-10);
        assertTrue(host.ime.emojiController.isShowing());
        host.pickEmoji(1);
        host.pickEmoji(2);
        assertEquals("😀😂", host.text());
        host.emojiBackspace();
        assertEquals("😀", host.text());
        // An ordinary key both types its letter and closes the panel; the emojikeyboard view then
        // reopens it.
        host.tap('a');
        assertFalse(host.ime.emojiController.isShowing());
        assertEquals("😀a", host.text());
        host.click("emojikeyboard");
        assertTrue(host.ime.emojiController.isShowing());

        // Runs once opening the panel with the -10 key and once with the emojikeyboard view, as
        // both must act alike in the middle of a word.
        for (boolean key : new boolean[] {false, true}) {
            KeyboardHost urdu = new KeyboardHost(0);
            urdu.click("langswitch");
            urdu.tap(666);
            // زز begins no word, so its space keeps it; the panel's delete then shortens the
            // pending کی to ک, whose first suggestion کا the space commits.
            type(urdu, "زز");
            urdu.tap(32);
            type(urdu, "کی");
            if (key) urdu.tap(-10); else urdu.click("emojikeyboard");
            urdu.emojiBackspace();
            urdu.tap(32);
            assertEquals("the panel's delete shortens the word", "زز کا ", urdu.text());
            type(urdu, "کی");
            if (key) urdu.tap(-10); else urdu.click("emojikeyboard");
            // The emoji goes in after کی and ends that word, so the space after it adds only a
            // space and puts no suggestion in.
            urdu.pickEmoji(1);
            urdu.tap(32);
            assertEquals("an emoji ends the word", "زز کا کی😀 ", urdu.text());
        }
    }

    @Test
    public void swipeRightPastesTheClipboard() {
        KeyboardHost host = new KeyboardHost(0);
        host.putOnClipboard("pasted");
        // The swipe crosses many keys, yet only the clipboard text may appear.
        host.swipeRight();
        assertEquals("pasted", host.text());

        KeyboardHost urdu = new KeyboardHost(0);
        urdu.click("langswitch");
        urdu.tap(666);
        type(urdu, "کی");
        urdu.putOnClipboard("pasted");
        // The paste goes in after the pending کی, and the space that follows leaves both as they
        // are.
        urdu.swipeRight();
        urdu.tap(32);
        assertEquals("a paste ends the word", "کیpasted ", urdu.text());
    }

    @Test
    public void enterSendsTheEditorAction() {
        // With IME_ACTION_GO in imeOptions, -4 must send that action to the editor and type
        // nothing.
        KeyboardHost host = new KeyboardHost(EditorInfo.IME_ACTION_GO);
        List<Integer> actions = new ArrayList<>();
        host.editText.setOnEditorActionListener((view, action, event) -> actions.add(action));
        host.tap(-4);
        assertEquals(asList(EditorInfo.IME_ACTION_GO), actions);
        assertEquals("", host.text());

        for (boolean urdu : new boolean[] {false, true}) {
            // With no action and a multi-line field, -4 types a single line break instead, in both
            // languages.
            KeyboardHost lines = new KeyboardHost(EditorInfo.IME_ACTION_NONE);
            lines.editText.setSingleLine(false);
            if (urdu)
                lines.click("langswitch");
            lines.tap(-4);
            assertEquals("one line break" + (urdu ? " in Urdu" : ""), "\n", lines.text());
        }
    }

    @Test
    public void textKeyCommitsItsWholeTextAndTheCursorFollowsIt() {
        KeyboardHost host = new KeyboardHost(0);
        // 669 then -16 leads to symbols_eng2, whose '.' key commits ".com" in one go; the '<'
        // landing after it shows the cursor moved past all of it.
        host.tap(669);
        host.tap(-16);
        host.tap('.');
        host.tap('<');
        assertEquals(".com<", host.text());
    }
}
