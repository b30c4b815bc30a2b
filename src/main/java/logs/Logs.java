package logs;

import app.lifecycle.AppLogger2;

/** Logs a labelled value at debug level. */
public final class Logs {
    private Logs() {
    }

    public static void debugValue(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }
}
