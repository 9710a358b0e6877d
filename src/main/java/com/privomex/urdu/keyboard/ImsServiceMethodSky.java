/*
 * Provides an Urdu and English soft keyboard whose view, theme layout and emoji popup are rebuilt
 * at every input start, and whose keys switch among several letter and symbol layouts. Key presses
 * arrive in onKey, which branches on isUrdu, the flag set by the language switch. Both halves
 * commit characters, swap layouts and handle shift, done and the emoji key, but only the Urdu half
 * tracks the word being typed in composingText and composingLength. Each tracked character looks
 * up a comma-separated suggestion string in WordsDatabaseHelper and fills five slot views, and a
 * space or a slot tap deletes the tracked characters and commits a suggestion in their place.
 * onCreateInputView has to run before any key or click, because it creates the views, the database
 * helper and the adapter that those paths use.
 */
package com.privomex.urdu.keyboard;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

/**
 * Acts as its own key listener for every layout it loads, and as the click listener for the five
 * suggestion slots and the emoji button. Each layout swap in onKey registers it again on the
 * keyboard view.
 */
public class ImsServiceMethodSky extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, View.OnClickListener {


    /**
     * Found by R.id.keyboard in the inflated view, which is also the view the emoji popup is
     * anchored to.
     */
    private KeyboardView keyboardView;
    /**
     * Layout shown right now; the shift key sets its shifted state. A layout built fresh by a
     * switch key starts unshifted inside the Keyboard object, while the shifted field below keeps
     * its old value.
     */
    private Keyboard currentKeyboard;

    /**
     * Checked means Urdu. Its listener writes isUrdu, and each new view copies isUrdu back into
     * it, so the choice survives the view rebuild done at every input start.
     */
    public Switch langSwitch;
    /**
     * shiftPending is cleared at the top of every onKey call and set only by the shift case, so it
     * lives for one call. isUrdu chooses which half of onKey runs.
     */
    boolean  shiftPending,isUrdu;
    /**
     * Captured when the view is built, and refreshed in onKey only while it is already non-null.
     * The emoji button refreshes it without that check, and listeners and slot taps use whatever
     * it holds.
     */
    InputConnection inputConnection;
    View inputView;
    TextView urduLabel,englishLabel,word1,word2,word3,word4,word5;
    ImageView emojiButton;
    private boolean shifted = false;
    EmojiconsPopup emojiController;
    /**
     * Raw comma-separated suggestion text returned by the database for the current word, or null
     * when the lookup found nothing.
     */
    String suggestionString;
    /**
     * Cursor from getAllWords, given to the adapter as its first data until a filter run replaces
     * it.
     */
    Cursor suggestionCursor;
    /**
     * Bound to the SUGGESTIONS column. Its filter queries again through SuggestionQueryProvider
     * each time the tracked word changes.
     */
    private SimpleCursorAdapter suggestionAdapter;
    RelativeLayout wordListLayout,switchLayout;
    /**
     * Replaced on each view build; the previous helper is closed first.
     */
    WordsDatabaseHelper dbHelper;
    /**
     * Number of characters committed for the current Urdu word. A space or a suggestion pick that
     * has a word to put in its place deletes exactly this many characters before the cursor. A
     * space or such a pick sets it back to 0, and a delete takes one off it while a word is tracked.
     */
    int composingLength =0;
    /**
     * Static and public, so every instance shares it. It rises on each space and each time the
     * emoji popup is opened from a key or the emoji button.
     */
    public static int pressCount = 0;
    /**
     * Characters typed in Urdu since the last space, slot pick, emoji commit or paste. It is the
     * key for both the slot lookup and the adapter filter, and it starts empty.
     */
    String composingText = "";
    /**
     * Rebuilt as a new list by each lookup and null until the first one. The space case and the
     * slot taps test composingLength first, and that is non-zero only after appendComposing has
     * built the list.
     */
    ArrayList<String> suggestionList;

    //This method is responsible of key sounds.
    private void playKeySound(int primaryCode) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        int soundID = 0;

        // Delete plays the delete effect, and done and newline (code 10) the return effect. Space
        // plays its own effect and returns early, and every other code gets the standard effect.
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                soundID = AudioManager.FX_KEYPRESS_DELETE;
                break;
            case Keyboard.KEYCODE_DONE:
                Log.e("donecalled", "nothing special");
                soundID = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case 10:
                soundID = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case 32:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                return;
            default:
                soundID = AudioManager.FX_KEYPRESS_STANDARD;
        }


        audioManager.playSoundEffect(soundID);
    }


    @Override
    public View onCreateInputView() {

       EmojiconsPopup emojicon;
       // Theme index from the MyPref preferences. 0, the value when nothing is stored, and any
       // value outside 1 to 15 fall to the default case, which uses inpute_key_a just as 1 does.
       int theme =  getSharedPreferences("MyPref", MODE_PRIVATE).getInt("theme", 0);

       // Each case inflates one layout and anchors a new emoji popup to the keyboard view inside
       // that layout.
       switch (theme)
       {
           case 1:
               Log.e("them","1");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_a, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 2:
               Log.e("them","2");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_b, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

           case 3:
               Log.e("them","3");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_c, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

           case 4:
               Log.e("them","4");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_d, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 5:
               Log.e("them","5");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_e, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 6:
               Log.e("them","6");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_f, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 7:
               Log.e("them","7");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_g, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 8:
               Log.e("them","8");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_h, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 9:
               Log.e("them","9");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_i, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

           case 10:
               Log.e("them","10");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_j, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 11:
               Log.e("them","10");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_k, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 12:
               Log.e("them","10");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_l, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;
           case 13:
               Log.e("them","10");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_m, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

           case 14:
               Log.e("them","10");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_n, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

           case 15:
               Log.e("them","10");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_o, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

           default:
               Log.e("them","default");
               inputView = getLayoutInflater().inflate(
                       R.layout.inpute_key_a, null);
               emojicon = new EmojiconsPopup(inputView
                       .findViewById(R.id.keyboard), this);
               break;

       }

        // This popup becomes emojiController, and onStartInputView replaces it right after with
        // one sized to the keyboard height.
        emojicon.setSizeForSoftKeyboard();
        emojiController = emojicon;


       // Gives onKey's null check a value. If there is no connection yet, onKey ignores keys until
       // a later view build or an emoji-button tap captures one.
       inputConnection = getCurrentInputConnection();
        keyboardView = inputView.findViewById(R.id.keyboard);
        langSwitch = inputView.findViewById(R.id.langswitch);
        switchLayout = inputView.findViewById(R.id.switchlayout);
        // The checked state is restored before the listener is attached near the end of this
        // method, so this call does not run the listener and the labels keep the visibility the
        // layout gives them.
        if(isUrdu)
            langSwitch.setChecked(true);
        else
            langSwitch.setChecked(false);


        wordListLayout = inputView.findViewById(R.id.Rlayoutlist);
        englishLabel = inputView.findViewById(R.id.english);
        emojiButton = inputView.findViewById(R.id.emojikeyboard);
        urduLabel = inputView.findViewById(R.id.urdu);
        word1 = inputView.findViewById(R.id.word1);
        word2 = inputView.findViewById(R.id.word2);
        word3 = inputView.findViewById(R.id.word3);
        word4 = inputView.findViewById(R.id.word4);
        word5 = inputView.findViewById(R.id.word5);
        LinearLayout ads = inputView.findViewById(R.id.adslayout);

        // Every new view starts on the English letter layout whatever isUrdu says. The Urdu
        // layouts are reached only through the switch keys handled in onKey.
        currentKeyboard = new Keyboard(this,
                R.xml.qwerty_eng);
        keyboardView.setKeyboard(currentKeyboard);
        // Shows the language switch row; appendComposing and updateComposing hide it while
        // suggestions are up.
        switchLayout.setVisibility(View.VISIBLE);
        keyboardView.setOnKeyboardActionListener(this);
        // The last view's word cursor and database are released before new ones are opened.
        if (dbHelper != null) {
            suggestionAdapter.changeCursor(null);
            dbHelper.close();
        }
        // Opened here because the getAllWords query below needs it.
        dbHelper = new WordsDatabaseHelper(this);
        dbHelper.openDatabase();

        // Static bitmap held by ThemeSelectionSky. When it is null, the layout's own background
        // stays.
        Bitmap selectedTheme = ThemeSelectionSky.selectedBitmap;

        if(selectedTheme!=null)
            keyboardView.setBackground(new BitmapDrawable(selectedTheme));

        suggestionCursor = dbHelper.getAllWords();


        // An IOException is rethrown as an Error, which nothing in this method catches, so the
        // view build fails.
        try {
            dbHelper.createDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        // If building the adapter fails, a long toast shows the exception text and the view is
        // still returned. suggestionAdapter then keeps the value it had before.
        try{
            suggestionAdapter = new SimpleCursorAdapter(this,
                    R.layout.row_sky,
                    suggestionCursor,
                    new String[] {"SUGGESTIONS"},
                    new int[] { R.id.ingredientText});
            suggestionAdapter.setFilterQueryProvider(new SuggestionQueryProvider());

        }
        catch (Exception e)
        {
            Toast.makeText(getBaseContext(),
                    ""+e, Toast.LENGTH_LONG).show();
        }


        // Attached last, after the checked state has been restored above.
        langSwitch.setOnCheckedChangeListener(new LanguageSwitchListener());

        // The five slots and the emoji button all go to onClick, which tells them apart by view
        // id.
        word1.setOnClickListener(this);
        word2.setOnClickListener(this);
        word3.setOnClickListener(this);
        word4.setOnClickListener(this);
        word5.setOnClickListener(this);
        emojiButton.setOnClickListener(this);

        return inputView;
    }



    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {
        Log.e("atiqkhan","primarykey value");

    }

    /**
     * Handles every key from the current layout. An open emoji popup is dismissed first, then the
     * key sound plays and the key acts. The Urdu half also keeps composingText, composingLength
     * and the suggestion slots in step with what it commits. The English half commits in the same
     * way but tracks nothing.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        Log.e("shift key value",String.valueOf(primaryCode));
        // Cleared on every key so that only a shift press in this same call can set it; the shift
        // case relies on this to toggle.
        shiftPending = false;

        if(isUrdu) {

            // Any key closes an open emoji popup, including the emoji key, whose case then opens
            // it again.
            if(emojiController!=null && emojiController.isShowing()){
                emojiController.dismiss();
            }
            // When no connection was captured the key is dropped without sound. Otherwise the
            // connection is fetched again so that a newly focused field's connection is used.
            if (inputConnection != null) {
                inputConnection = getCurrentInputConnection();
                playKeySound(primaryCode);

                switch (primaryCode) {
                    case Keyboard.KEYCODE_DELETE:
                        // Trims the tracked word and its count and refreshes the slots for the
                        // shorter prefix. For example, "abc" becomes "ab". The editor loses one
                        // character below whether or not a word was being tracked.
                        trimComposing();
                        inputConnection.deleteSurroundingText(1, 0);

                        break;
                    // Layout keys each build a fresh Keyboard from XML and register this listener
                    // again. 666, 671, 110102 and -14 load urdu1querty; 110101 loads urdu2querty;
                    // 669 and -17 load symbols_eng; 667 loads symbols_ur; 668, 110103 and -15 load
                    // qwerty_eng; 670 loads symbols_ur2; -16 loads symbols_eng2. None of them
                    // touches composingText, so a tracked word carries on across layouts.
                    case 666:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);

                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 110101:
                        Log.e("Shift","called");

                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu2querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 669:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 671:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 667:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_ur);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 668:
                        currentKeyboard = new Keyboard(this,
                                R.xml.qwerty_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 110102:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 110103:
                        currentKeyboard = new Keyboard(this,
                                R.xml.qwerty_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;

                    case 670:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_ur2);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -17:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -16:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_eng2);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -15:
                        currentKeyboard = new Keyboard(this,
                                R.xml.qwerty_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -14:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    // Toggles shift. When unshifted, shiftPending is set here, so shifted becomes
                    // true. When shifted, shiftPending was cleared at the top of onKey, so shifted
                    // becomes false. The state lasts across letters until shift is pressed again,
                    // and invalidateAllKeys redraws the key caps.
                    case Keyboard.KEYCODE_SHIFT:
                        if (!shifted) {
                            shiftPending = true;
                        }
                        shifted = shiftPending;

                        currentKeyboard.setShifted(shifted);

                        keyboardView.invalidateAllKeys();

                        break;
                    // Listeners are installed again on every opening. These Urdu ones reset the
                    // tracked word when an emoji is committed and trim it on backspace.
                    case -10:
                        pressCount++;

                        emojiController.showAtBottom();
                        emojiController.setOnEmojiconClickedListener(new CommitEmojiListener());
                        emojiController.setOnEmojiconBackspaceClickedListener(new BackspaceListener());
                        emojiController.setOnSoftKeyboardOpenCloseListener(new PopupDismissListener());
                        break;
                    case Keyboard.KEYCODE_DONE:
                        // IME_MASK_ACTION isolates the action from the other option flags. Done
                        // and send emit an Enter key-down and then the editor action. Go and
                        // search emit only the action. Anything else emits an Enter key-down and
                        // key-up.
                        int options = getCurrentInputEditorInfo().imeOptions;
                        int action = options & EditorInfo.IME_MASK_ACTION;
                        switch(action) {
                            case EditorInfo.IME_ACTION_DONE:
                                // the user is done typing.
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                sendDefaultEditorAction(true);

                                break;

                            case EditorInfo.IME_ACTION_GO:
                                // The user is done typing.
                                sendDefaultEditorAction(true);

                                break;
                            case EditorInfo.IME_ACTION_SEND:
                                // The user is done typing.
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                sendDefaultEditorAction(true);



                                break;
                            case EditorInfo.IME_ACTION_SEARCH:
                                // The user is done typing.
                                sendDefaultEditorAction(true);
                                break;

                            default:
                                Log.e("donecalledurdu", "nothing speclaSDKHNlawmnial");
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                                break;
                        }

                        break;

                    case 32:
                        // Replaces the typed word with the first suggestion only when a word is
                        // being tracked and has one. For example, with composingLength 3 the three
                        // characters before the cursor are deleted and suggestionList[0] is committed.
                        if(!suggestionAdapter.isEmpty() && composingLength != 0 && !suggestionList.isEmpty())
                        {
                            inputConnection.deleteSurroundingText(composingLength, 0);
                            inputConnection.commitText(suggestionList.get(0), 1);
                            suggestionString = null;
                            composingLength = 0;

                        }

                        // Runs whether or not a replacement happened, so any space ends the
                        // tracked word, and resetSuggestions hides the word list again.
                        composingText = "";
                        composingLength = 0;
                        resetSuggestions(composingText);


                        pressCount++;
                        // Only the key-down for space is sent here.
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN ,KeyEvent.KEYCODE_SPACE));

                        break;


                    default:
                        // Upper-casing applies only to letters while shift is on. The tracked word
                        // below gets the code's own character, so with shift on 'a' is committed
                        // as 'A' but tracked as 'a'.
                        char code = (char) primaryCode;
                        if (Character.isLetter(code) && shifted) {
                            code = Character.toUpperCase(code);
                        }

                        inputConnection.commitText(
                                String.valueOf(code),1);

                        // appendComposing runs before the count rises and already rebuilds the
                        // slots and the filter for the longer word.
                        appendComposing(String.valueOf(Character.toChars(primaryCode)[0]));

                        // Adds one per committed character, so a later replacement deletes exactly
                        // what was typed. Each path that grows or clears composingText changes
                        // this count the same way.
                        composingLength++;
                        break;

                }
            }
        }
        else
        {
            // English half: the same popup dismissal, sound, layout keys, shift and done handling,
            // but no word tracking and no suggestions.
            if(emojiController!=null && emojiController.isShowing()){
                emojiController.dismiss();
            }
            if (inputConnection != null) {
                inputConnection = getCurrentInputConnection();
                playKeySound(primaryCode);

                switch (primaryCode) {
                    case Keyboard.KEYCODE_DELETE:
                        // Deletes one character before the cursor; the tracked-word state is left
                        // as it is.
                        inputConnection.deleteSurroundingText(1, 0);

                        break;
                    case 666:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);

                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 110101:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu2querty);
                        keyboardView.setKeyboard(currentKeyboard);

                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 110102:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;

                    case 669:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 671:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 667:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_ur);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 668:
                        currentKeyboard = new Keyboard(this,
                                R.xml.qwerty_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 110103:
                        currentKeyboard = new Keyboard(this,
                                R.xml.qwerty_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case 670:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_ur2);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -17:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_eng);
                        keyboardView.setKeyboard(currentKeyboard);

                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -16:
                        currentKeyboard = new Keyboard(this,
                                R.xml.symbols_eng2);
                        keyboardView.setKeyboard(currentKeyboard);

                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -15:
                        currentKeyboard = new Keyboard(this,
                                R.xml.qwerty_eng);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;
                    case -14:
                        currentKeyboard = new Keyboard(this,
                                R.xml.urdu1querty);
                        keyboardView.setKeyboard(currentKeyboard);
                        keyboardView.setOnKeyboardActionListener(this);
                        break;

                    case Keyboard.KEYCODE_SHIFT:
                        if (!shifted) {
                            shiftPending = true;
                        }
                        shifted = shiftPending;

                        currentKeyboard.setShifted(shifted);

                        keyboardView.invalidateAllKeys();

                        break;
                    case -10:
                        pressCount++;

                        emojiController.showAtBottom();
                        // These inline listeners only commit and delete, and unlike the Urdu ones
                        // they leave composingText and composingLength untouched.
                        emojiController.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
                            @Override
                            public void onEmojiconClicked(Emojicon emojicon) {
                                if (null != emojicon) {
                                    inputConnection.commitText(
                                            emojicon.getEmoji(), 1);
                                }
                            }
                        });
                        emojiController.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
                            @Override
                            public void onEmojiconBackspaceClicked(View view) {
                                inputConnection.sendKeyEvent(
                                        new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                                                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                                                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                            }
                        });

                        emojiController.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
                            @Override
                            public void onKeyboardClose() {
                                if (emojiController.isShowing()) {
                                    emojiController.dismiss();
                                }
                            }

                            @Override
                            public void onKeyboardOpen(int height) {
                            }
                        });
                        break;
                    case Keyboard.KEYCODE_DONE:
                        Log.e("donecalled", "nothing special");
                        // The imeOptions action is split out and handled the same way as in the
                        // Urdu half above.
                        int options = getCurrentInputEditorInfo().imeOptions;
                        int action = options & EditorInfo.IME_MASK_ACTION;
                        switch(action) {
                            case EditorInfo.IME_ACTION_DONE:
                                // the user is done typing.
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                sendDefaultEditorAction(true);

                                break;

                            case EditorInfo.IME_ACTION_GO:
                                // The user is done typing.
                                 Log.e("atiqgo","gocalled");
                                sendDefaultEditorAction(true);

                                break;
                            case EditorInfo.IME_ACTION_SEND:
                                // The user is done typing.
                                Log.e("atiqsend","sendcalled");
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                sendDefaultEditorAction(true);
                                break;
                            case EditorInfo.IME_ACTION_SEARCH:
                                // The user is done typing.

                                Log.e("atiqsearch","searchcalled");
                                sendDefaultEditorAction(true);

                                break;

                            default:
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                                break;
                        }

                        break;

                    case 32:
                        // Sends the space key-down with no suggestion replacement and no change to
                        // the suggestion row.
                        pressCount++;
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN ,KeyEvent.KEYCODE_SPACE));
                        break;

                    default:
                        // Same shift handling as the Urdu half, with nothing recorded for
                        // suggestions.
                        char code = (char) primaryCode;
                        if (Character.isLetter(code) && shifted) {
                            code = Character.toUpperCase(code);
                        }

                        inputConnection.commitText(
                                String.valueOf(code),1);
                        break;

                }
            }
        }
    }

    /**
     * Writes isUrdu and shows only the label for the chosen language. It changes neither the
     * loaded layout nor the tracked word; the next key press decides which half of onKey runs.
     */
    class LanguageSwitchListener implements CompoundButton.OnCheckedChangeListener
    {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {
                isUrdu = true;
                urduLabel.setVisibility(View.VISIBLE);
                englishLabel.setVisibility(View.GONE);

            }else
            {
                isUrdu = false;
                englishLabel.setVisibility(View.VISIBLE);
                urduLabel.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Every click first hides the word list and shows the switch row, even when the slot then does
     * nothing because no word is tracked or the slot's index is past the end of the list.
     */
    @Override
    public void onClick(View v) {
        wordListLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.VISIBLE);
        switch(v.getId()){
            case R.id.word1:
                // Each slot acts only while a word is tracked and suggestionList has an entry at
                // index slot-1. The tracked characters are deleted first, counted by
                // composingLength, that entry is committed, and tracking starts again.
                if(composingLength != 0 && !suggestionList.isEmpty())
                {
                    inputConnection.deleteSurroundingText(composingLength, 0);
                    inputConnection.commitText(suggestionList.get(0), 1);
                    suggestionString = null;
                    composingLength = 0;
                    composingText = "";
                }
                break;
            case R.id.word2:
                // Index 1 needs at least two entries. Slots three to five follow the same pattern
                // with sizes above 2, 3 and 4, so an empty slot is never committed.
                if(composingLength != 0 && suggestionList.size() > 1)
                {
                    inputConnection.deleteSurroundingText(composingLength, 0);
                    inputConnection.commitText(suggestionList.get(1), 1);
                    suggestionString = null;
                    composingLength = 0;
                    composingText = "";
                }
                break;
            case R.id.word3:
                if(composingLength != 0 && suggestionList.size() > 2)
                {
                    inputConnection.deleteSurroundingText(composingLength, 0);
                    inputConnection.commitText(suggestionList.get(2), 1);
                    suggestionString = null;
                    composingLength = 0;
                    composingText = "";
                }
                break;
            case R.id.word4:
                if(composingLength != 0 && suggestionList.size() > 3)
                {
                    inputConnection.deleteSurroundingText(composingLength, 0);
                    inputConnection.commitText(suggestionList.get(3), 1);
                    suggestionString = null;
                    composingLength = 0;
                    composingText = "";
                }
                break;
            case R.id.word5:
                if(composingLength != 0 && suggestionList.size() > 4)
                {
                    inputConnection.deleteSurroundingText(composingLength, 0);
                    inputConnection.commitText(suggestionList.get(4), 1);
                    suggestionString = null;
                    composingLength = 0;
                    composingText = "";
                }
                break;
            case R.id.emojikeyboard:
                // Fetches the connection without onKey's null check, then opens the popup with the
                // guarded listeners, whose backspace trims the tracked word only in Urdu.
                inputConnection = getCurrentInputConnection();
                shiftPending = false;

                pressCount++;
                emojiController.showAtBottom();
                emojiController.setOnEmojiconClickedListener(new GuardedCommitEmojiListener());
                emojiController.setOnEmojiconBackspaceClickedListener(new EmojiBackspaceListener());
                emojiController.setOnSoftKeyboardOpenCloseListener(new EmojiPopupDismissListener());
                break;
        }
    }
    /**
     * Catches and prints any exception thrown while committing, so a failed commit does not
     * propagate out of the callback. A commit ends the tracked word.
     */
    class GuardedCommitEmojiListener implements EmojiconGridView.OnEmojiconClickedListener {
        @Override
        public void onEmojiconClicked(Emojicon emojicon) {

            if (null != emojicon) {
                try {

                    inputConnection.commitText(
                            emojicon.getEmoji(), 1);
                    composingText = "";
                    composingLength = 0;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * In Urdu, trims the tracked word and its count as the delete key does. Then sends only a
     * key-down for DEL, flagged as coming from the soft keyboard and keeping touch mode.
     */
    class EmojiBackspaceListener implements EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        @Override
        public void onEmojiconBackspaceClicked(View v) {
            if (isUrdu)
                trimComposing();
            inputConnection.sendKeyEvent(
                    new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
    }

    /**
     * onKeyboardClose dismisses the popup if it is showing. onKeyboardOpen does nothing.
     */
    class EmojiPopupDismissListener implements EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
        @Override
        public void onKeyboardClose() {
            if (emojiController.isShowing()) {
                emojiController.dismiss();
            }
        }

        @Override
        public void onKeyboardOpen(int height) {

        }
    }

    /**
     * Commits the emojicon's text with the cursor placed after it, which ends the tracked word. A
     * null emojicon is ignored.
     */
    class CommitEmojiListener implements EmojiconGridView.OnEmojiconClickedListener {

        @Override
        public void onEmojiconClicked(Emojicon emojicon) {
            if (null != emojicon) {
                inputConnection.commitText(
                        emojicon.getEmoji(), 1);
                composingText = "";
                composingLength = 0;
            }


        }

    }

    /**
     * Same behaviour as EmojiPopupDismissListener; it is installed from the Urdu half's emoji key.
     */
    class PopupDismissListener implements EmojiconsPopup.OnSoftKeyboardOpenCloseListener {

        @Override
        public void onKeyboardClose() {
            if (emojiController.isShowing()) {
                emojiController.dismiss();
            }
        }

        @Override
        public void onKeyboardOpen(int height) {

        }

    }

    /**
     * Same tracking and key event as EmojiBackspaceListener, for the Urdu half's emoji key.
     */
    class BackspaceListener implements EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        @Override
        public void onEmojiconBackspaceClicked(View v) {
            // Trims without checking the language, since only the Urdu half installs this
            // listener.
            trimComposing();
            inputConnection.sendKeyEvent(
                    new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
    }

    /**
     * Rebuilds the whole input view on every input start, so a changed theme preference or bitmap
     * shows in the next field. A new popup then replaces the one onCreateInputView made, and is
     * sized to the parent's width and the keyboard's height.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);

        // Apply the selected keyboard to the input view.
        setInputView(onCreateInputView());

        // keyboardView was just reassigned by onCreateInputView, so the popup is anchored to the
        // new view.
        emojiController = new EmojiconsPopup(
                keyboardView, this);
        emojiController.setSizeForSoftKeyboard();
        // The height comes from the qwerty_eng Keyboard that onCreateInputView always sets first.
        emojiController.setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                keyboardView.getKeyboard().getHeight());


    }


    /**
     * Passes key-up events straight to the base service without any handling here.
     */
    @Override
    public boolean onKeyUp(int primaryCode, KeyEvent event) {

        return super.onKeyUp(primaryCode, event);
    }
    /**
     * Commits the whole text as one batch edit and leaves the cursor after it. Nothing happens when
     * there is no connection.
     */
    @Override
    public void onText(CharSequence text) {
        Log.e("LogATiq", "onText Called");
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.beginBatchEdit();
            ic.commitText(text, 1);
            ic.endBatchEdit();
        }

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    /**
     * Process of detecting whether device is of old version or new version and
     * perform the accordingly
     */
    @SuppressLint("NewApi") @Override
    public void swipeRight() {

        // Below API 11 only the android.text clipboard is available
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            String getClipboard =   clipboardManager.getText().toString();

        } else {
            // On API 11 and later a swipe right pastes the clipboard text, and only when the
            // clipboard holds text. The paste ends the tracked word.
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboardManager.getText()!=null) {
                getCurrentInputConnection().commitText(clipboardManager.getText().toString(), 1);
                composingText = "";
                composingLength = 0;

            }

        }


    }

    @Override
    public void swipeUp() {

    }

    /**
     * Adds one character to the tracked word and refreshes everything from it. The five slots get
     * the first five entries of the database's comma-separated suggestion, and the adapter is
     * filtered by the whole word. For example, if getSuggestion returns "x,y,z", word1 to word3
     * show x, y and z, word4 and word5 stay blank, and a sixth entry would stay in suggestionList
     * without a slot.
     */
    public void appendComposing(String s) {
         composingText += s;
        // Slots are cleared first so that a shorter result does not leave words from the previous
        // lookup behind.
        word1.setText("");
        word2.setText("");
        word3.setText("");
        word4.setText("");
        word5.setText("");
        suggestionString = dbHelper.getSuggestion(composingText);
        // A null or empty result leaves an empty list, so the space case and the slot taps find no
        // candidate and commit nothing.
        suggestionList = new ArrayList<>();
        if (suggestionString != null) {
            if(!suggestionString.isEmpty()) {
                // String.split drops trailing empty strings, so "x,y," yields two entries, while
                // "x,,y" keeps a blank middle entry that would fill word2 with nothing.
                String[] suggestions = suggestionString.split(",");
                for (String str: suggestions
                        ) {
                    suggestionList.add(str);
                }
            }
            if(!suggestionList.isEmpty()) {
                for (int i = 0; i < suggestionList.size(); i++) {
                    // Index i fills slot i+1; indexes from 5 up match no case and get no slot.
                    switch (i) {

                        case 0:
                            word1.setText(suggestionList.get(0));
                            break;

                        case 1:
                            word2.setText(suggestionList.get(1));
                            break;

                        case 2:
                            word3.setText(suggestionList.get(2));
                            break;

                        case 3:

                            word4.setText(suggestionList.get(3));

                            break;

                        case 4:

                            word5.setText(suggestionList.get(4));

                            break;

                    }

                }
            }
        }

        // Filtering runs asynchronously through SuggestionQueryProvider, and the adapter takes the
        // new cursor when the query finishes.
        suggestionAdapter.getFilter().filter(composingText);
        // The suggestion row replaces the switch row until a space or a slot tap swaps them back.
        wordListLayout.setVisibility(View.VISIBLE);
        switchLayout.setVisibility(View.GONE);
    }
    /** Takes the last letter off the tracked word and its count and refreshes the slots. */
    void trimComposing() {
        // A null or empty word changes nothing. Because composingLength moves in step with
        // composingText everywhere, the count cannot drop below zero here.
        if (composingText != null && composingText.length() > 0) {
            composingText = composingText.substring(0, composingText.length() - 1);
            composingLength--;
            updateComposing(composingText);
        }
    }
    /**
     * Rebuilds the slots and the filter for s in the same way appendComposing does, without
     * changing composingText; trimComposing passes the shortened word. Even for an empty s the
     * lookup still runs and the word list is still shown, so deleting the last tracked letter
     * leaves the row visible.
     */
    public void updateComposing(String s) {

        word1.setText("");
        word2.setText("");
        word3.setText("");
        word4.setText("");
        word5.setText("");
        suggestionString = dbHelper.getSuggestion(s);

        suggestionList = new ArrayList<>();
        if (suggestionString != null) {
            if(!suggestionString.isEmpty()) {
                String[] suggestions = suggestionString.split(",");
                for (String str: suggestions
                     ) {
                    suggestionList.add(str);
                }
            }
            if(suggestionList!=null && !suggestionList.isEmpty()) {
                for (int i = 0; i < suggestionList.size(); i++) {
                    switch (i) {

                        case 0:
                            word1.setText(suggestionList.get(0));
                            break;

                        case 1:
                            word2.setText(suggestionList.get(1));
                            break;

                        case 2:
                            word3.setText(suggestionList.get(2));
                            break;

                        case 3:

                            word4.setText(suggestionList.get(3));

                            break;

                        case 4:

                            word5.setText(suggestionList.get(4));

                            break;

                    }

                }
            }
        }

        suggestionAdapter.getFilter().filter(s);
        wordListLayout.setVisibility(View.VISIBLE);
        switchLayout.setVisibility(View.GONE);
    }

    /**
     * Filters the adapter by s and swaps the word list back for the switch row. The space case
     * passes the cleared word, so the filter runs with "".
     */
    public void resetSuggestions(String s)
    {
        suggestionAdapter.getFilter().filter(s);
        wordListLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Serves the adapter's filter: each constraint becomes a dbHelper.queryWords call, and the
     * adapter then shows the returned cursor.
     */
    class SuggestionQueryProvider implements FilterQueryProvider {

        @Override
        public Cursor runQuery(CharSequence constraint) {
            // Every filter call in this class passes a non-null string, such as "" after a space,
            // so toString always has a value to work on.
            String s = constraint.toString();
            Log.e("atiqcursorv",s);
            return dbHelper.queryWords(s);
        }
    }

}
