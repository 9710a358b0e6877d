/*
 * Stand-in for the emojicon library's emoji value (see h): one emoji as text.
 */
package github.ankushsachdeva.emojicon.i;

public class a_2 {

    private final String emoji;

    public a_2(String emoji) {
        this.emoji = emoji;
    }

    public String a() {
        return emoji;
    }
}
