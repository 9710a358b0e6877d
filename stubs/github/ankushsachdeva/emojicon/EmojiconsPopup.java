/*
 * Stand-in for the emoji popup of the third-party emojicon library, which no registry this build
 * uses serves. Written for this project from its callers only: a PopupWindow over the keyboard
 * holding a fixed set of emoji and a backspace button.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Hears the backspace button. */
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /** Hears the keyboard (the root view) open, with its height, and close. */
    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardClose();

        void onKeyboardOpen(int height);
    }

    private static final String[] EMOJI = {
            "😀", "😂", "😊", "😍", "😘", "😎", "😢", "😡",
            "👍", "👎", "👏", "🙏", "💪", "👋", "🤝", "🌹",
            "❤", "💔", "🔥", "⭐", "🎉", "☕", "🌙", "☀"};

    private final View root;
    private EmojiconGridView.OnEmojiconClickedListener emojiListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;
    private OnSoftKeyboardOpenCloseListener keyboardListener;
    private boolean keyboardOpen;

    public EmojiconsPopup(View root, Context context) {
        super(context);
        this.root = root;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(8);
        for (final String emoji : EMOJI) {
            grid.addView(button(context, emoji, v -> {
                if (emojiListener != null)
                    emojiListener.onEmojiconClicked(new Emojicon(emoji));
            }));
        }
        grid.addView(button(context, "del", v -> {
            if (backspaceListener != null)
                backspaceListener.onEmojiconBackspaceClicked(v);
        }));
        setContentView(grid);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(26);
        button.setTextColor(Color.BLACK);
        button.setPadding(12, 12, 12, 12);
        button.setOnClickListener(listener);
        return button;
    }

    /** Starts watching the root view for the keyboard opening and closing. */
    public void setSizeForSoftKeyboard() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        boolean open = root.isShown() && root.getHeight() > 0;
        if (open == keyboardOpen)
            return;
        keyboardOpen = open;
        if (keyboardListener == null)
            return;
        if (open)
            keyboardListener.onKeyboardOpen(root.getHeight());
        else
            keyboardListener.onKeyboardClose();
    }

    /** Sets the popup's size; MATCH_PARENT matches the parent. */
    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /** Shows the popup at the bottom of the root view. */
    public void showAtBottom() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        emojiListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        backspaceListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        keyboardListener = listener;
    }
}
