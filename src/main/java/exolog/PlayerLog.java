package exolog;

import android.util.Log;

/**
 * Player log lines.
 */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
