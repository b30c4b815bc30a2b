package n4;

import app.lifecycle.AppLogger2;

/** Joins a message with a value and logs it at debug level. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logJoined(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }
}
