// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package nx;

import android.util.Log;

/** Logging and checks: B logs a warning with its cause, h checks a state. */
public final class a_2 {
    private a_2() {
    }

    public static void B(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
