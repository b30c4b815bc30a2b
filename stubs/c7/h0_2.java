// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package c7;

/**
 * Hands out track ids to the payload readers of a stream: a() makes the next id, b() checks that
 * one was made; e is the current track id and f the matching format id.
 */
public class h0_2 {
    private static final int UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int first;
    private final int increment;
    public int e = UNSET;
    public String f;

    public h0_2(int programNumber, int first, int increment) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.first = first;
        this.increment = increment;
    }

    public void a() {
        e = e == UNSET ? first : e + increment;
        f = prefix + e;
    }

    public void b() {
        if (e == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
