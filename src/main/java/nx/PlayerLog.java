package nx;

import android.util.Log;

/**
 * Player log lines.
 */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
