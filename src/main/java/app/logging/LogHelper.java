package app.logging;

import app.lifecycle.AppLogger2;

/**
 * Builds a debug line from a label and a value.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void debug(String label, int value, AppLogger2 logger) {
        logger.debug(label + value);
    }
}
