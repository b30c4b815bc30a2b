package outline;

import android.util.Log;

import app.lifecycle.AppLogger2;

/**
 * Builds a log line from a label and a value: a debug line for a logger, a warning under a tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void debugWithValue(String label, int value, AppLogger2 logger) {
        logger.debug(label + value);
    }

    public static void warnWithValue(int value, String label, String tag) {
        Log.w(tag, label + value);
    }
}
