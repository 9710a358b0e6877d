/*
 * Stand-in for the emojicon library's emoji grid (see EmojiconsPopup): only the listener that hears a pick.
 */
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public final class EmojiconGridView {

    private EmojiconGridView() {
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
