package util;

import app.lifecycle.AppLogger2;

/** Helpers that join a message with a value and log it at debug level. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logConcat(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }

    public static void logValue(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }

    public static void log(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }
}
