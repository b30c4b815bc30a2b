// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package lp;

/** The process-wide registry of library versions; c is the shared instance, made on first use. */
public class c_2 {
    public static volatile c_2 c;
    public final int size;

    public c_2(int size) {
        this.size = size;
    }
}
