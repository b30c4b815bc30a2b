// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package mu;

/** An error with its code (c). */
public class a_2 {
    public final int c;

    public a_2(int c) {
        this.c = c;
    }
}
