// Stand-in for an obfuscated class of a bundled device SDK (not served here): called members only.
package fd;

import android.util.Log;

/** Logging: a logs a formatted debug line. */
public final class a_2 {
    private a_2() {
    }

    public static void a(String format, Object... args) {
        Log.d("Ignite", String.format(format, args));
    }
}
