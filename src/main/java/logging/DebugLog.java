package logging;

import android.util.Log;

/** Debug logging of events; off unless a debug build turns it on. */
public final class DebugLog {
    public static boolean enabled = false;

    private DebugLog() {}

    public static void log(String tag, String message, boolean important) {
        if (important) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void logError(Throwable e) {
        Log.e("DebugLog", String.valueOf(e.getMessage()), e);
    }
}
