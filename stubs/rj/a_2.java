// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package rj;

/** State checks. */
public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalStateException when the value is null. */
    public static <T> T i(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
