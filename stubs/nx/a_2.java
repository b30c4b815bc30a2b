// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package nx;

import android.util.Log;

/** Logging: B logs a warning with its cause. */
public final class a_2 {
    private a_2() {
    }

    public static void B(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
