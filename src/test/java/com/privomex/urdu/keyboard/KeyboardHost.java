/*
 * Sets up a Robolectric activity whose single EditText holds focus, starts ImsServiceMethodSky on
 * it through its InputMethod interface and shows the service's window. It then acts on the
 * service's views as touches and clicks would. Every action ends by idling the main looper, so the
 * text, slots and layout read afterwards already reflect it. The connection and info made in the
 * constructor are kept and reused by restartInput and pickTheme, which hide and reshow the window
 * so the service builds a new input view, as for a refocused editor.
 */
package com.privomex.urdu.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Does Android's part for the keyboard and no more: an activity with a focused EditText, the real
 * service started on it with its window shown, and a user's touches on what the service shows.
 */
class KeyboardHost {

    /**
     * The layouts keyboardName can tell apart, as xml resource names; a layout not listed here is
     * reported as "?".
     */
    static final String[] KEYBOARDS = {"qwerty_eng", "urdu1querty", "urdu2querty", "symbols_eng",
            "symbols_eng2", "symbols_ur", "symbols_ur2"};

    final ImsServiceMethodSky ime;
    final EditText editText;
    final InputMethod inputMethod;
    final InputConnection connection;
    /**
     * Filled in by onCreateInputConnection with the EditText's options, then handed to the service
     * in startInput and in every restartInput.
     */
    final EditorInfo info = new EditorInfo();

    KeyboardHost(int imeOptions) {
        // setup() takes the activity through create, start, resume and visible, so the EditText
        // can take focus and the window can gain focus.
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        editText = new EditText(app.get());
        // Single line by default, so enter sends an editor action; enterSendsTheEditorAction turns
        // this off to get a line break.
        editText.setSingleLine();
        editText.setImeOptions(imeOptions);
        app.get().setContentView(editText);
        editText.requestFocus();
        app.windowFocusChanged(true);
        // The connection comes from the EditText itself, so what the service commits lands in its
        // text.
        connection = editText.onCreateInputConnection(info);
        ime = Robolectric.setupService(ImsServiceMethodSky.class);
        // The service is started through its InputMethod interface, the way the system starts an
        // input method, rather than by calling its callbacks directly.
        inputMethod = (InputMethod) ime.onCreateInputMethodInterface();
        inputMethod.startInput(connection, info);
        // Gives the service's window a binder token through reflection before showWindow, as no
        // system service hands one out under Robolectric.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
                ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        idle();
    }

    /** Lets the main thread finish what it was handed (here the suggestion filter runs there too). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    KeyboardView keyboardView() {
        return ime.inputView.findViewById(R.id.keyboard);
    }

    /** Touches the key with this code on the keyboard now shown; false when it has none. */
    boolean tap(int code) {
        KeyboardView view = keyboardView();
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Matches the first code of each key, and the first key found wins, so a code that
            // appears twice always hits the earlier key.
            if (key.codes[0] == code) {
                // Centre of the key in view coordinates: key positions leave out the view's
                // padding, so it is added; key x 100, width 60 and padding 10 give x 140.
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                // Two points at the same spot make a down and an up 10 ms apart, a tap with no
                // movement.
                touch(view, new float[] {x, x}, y);
                return true;
            }
        }
        return false;
    }

    /** A finger drawn from the left edge of the keyboard to its right edge. */
    void swipeRight() {
        KeyboardView view = keyboardView();
        // Eleven points from 5% to 95% of the width: i = 10 gives 0.05 + 0.9 = 0.95, so the finger
        // starts and ends inside the view.
        float[] xs = new float[11];
        for (int i = 0; i < xs.length; i++)
            xs[i] = view.getWidth() * (0.05f + 0.09f * i);
        touch(view, xs, view.getHeight() / 2f);
    }

    private void touch(View view, float[] xs, float y) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first point is the down, the last the up and the rest are moves; a two-point
            // array is a plain down and up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times rise by 10 ms a point from one down time, so the view sees a single
            // gesture; eleven points span 100 ms.
            MotionEvent event = MotionEvent.obtain(down, down + 10L * i, action, xs[i], y, 0);
            view.dispatchTouchEvent(event);
            // Each event goes back to the pool that obtain took it from once it has been
            // dispatched.
            event.recycle();
        }
        idle();
    }

    /** Clicks a view of the input view by its id name, such as word1 or langswitch. */
    void click(String idName) {
        // The id is looked up by name in the service's package; a name with no such id gives 0.
        ime.inputView.findViewById(ime.getResources().getIdentifier(idName, "id", ime.getPackageName()))
                .performClick();
        idle();
    }

    /** Picks the n-th emoji (from 1) of the open emoji panel. */
    void pickEmoji(int n) {
        ((ViewGroup) ime.emojiController.getContentView()).getChildAt(n - 1).performClick();
        idle();
    }

    void emojiBackspace() {
        ViewGroup grid = (ViewGroup) ime.emojiController.getContentView();
        // The backspace is the grid's last child, after all the emoji.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle();
    }

    void putOnClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Opens ThemeSelectionSky and picks its entry (from 1); a photo goes to the gallery entry. */
    void pickTheme(int entry, File photo) {
        ThemeSelectionSky activity = Robolectric.setupActivity(ThemeSelectionSky.class);
        // The activity's content view is the ListView itself, the only child of
        // android.R.id.content.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A theme takes its own row (entry 1 is row 0); a photo takes the last row, which opens
        // the gallery.
        int position = photo == null ? entry - 1 : list.getCount() - 1;
        // performItemClick takes a row view, built here from the adapter.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        if (photo != null) {
            // The gallery intent the activity started is answered with a file URI, so the activity
            // decodes the photo as if the user had picked it.
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // Restarting makes the service build a new input view, which reads the chosen theme or
        // photo.
        restartInput();
    }

    /** The editor is focused again: the service builds its input view anew. */
    void restartInput() {
        ime.hideWindow();
        // The same connection and info are reused, so the editor's text carries over into the
        // rebuilt input.
        inputMethod.restartInput(connection, info);
        ime.showWindow(true);
        idle();
    }

    String text() {
        return editText.getText().toString();
    }

    List<String> slots() {
        List<String> words = new ArrayList<>();
        // Reads the five slot views by id; an empty slot gives "".
        for (int id : new int[] {R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5})
            words.add(((TextView) ime.inputView.findViewById(id)).getText().toString());
        return words;
    }

    /** Which of the seven keyboards is shown, told apart by their key codes. */
    String keyboardName() {
        // Layouts are told apart by their key-code sequences, compared with each listed xml loaded
        // afresh; two layouts with equal codes would both be named as the one listed first.
        String shown = codes(keyboardView().getKeyboard());
        for (String name : KEYBOARDS) {
            int id = ime.getResources().getIdentifier(name, "xml", ime.getPackageName());
            if (codes(new Keyboard(ime, id)).equals(shown))
                return name;
        }
        return "?";
    }

    /**
     * Joins the first code of every key, each followed by a space; keys 113 and 119 give "113 119
     * ".
     */
    private static String codes(Keyboard keyboard) {
        StringBuilder codes = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys())
            codes.append(key.codes[0]).append(' ');
        return codes.toString();
    }
}
