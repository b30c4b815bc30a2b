package rj;

import android.util.Log;

/**
 * Player log lines.
 */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
