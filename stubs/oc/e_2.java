// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package oc;

/** Argument checks. */
public final class e_2 {
    private e_2() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T c(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Throws IllegalArgumentException with the message unless the condition holds. */
    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
