/*
 * Stand-in for the emojicon library's emoji grid (see h): only the listener that hears a pick.
 */
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.i.a_2;

public final class b_2 {

    private b_2() {
    }

    public interface b_3 {
        void a(a_2 emojicon);
    }
}
