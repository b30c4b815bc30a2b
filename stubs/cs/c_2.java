// Stand-in for an obfuscated class of the Facebook SDK (not served here): called members only.
package cs;

/** The stored install referrer of the Facebook SDK; none is stored here. */
public final class c_2 {
    private c_2() {
    }

    public static String m() {
        return null;
    }
}
