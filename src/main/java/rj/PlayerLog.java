package rj;

import android.util.Log;

/** The player's log: errors go to the platform log with their throwable. */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
