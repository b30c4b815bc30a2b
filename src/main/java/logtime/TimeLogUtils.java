package logtime;

import app.lifecycle.AppLogger2;

/** Ends a log message with a time value and writes it at debug level. */
public final class TimeLogUtils {
    private TimeLogUtils() {
    }

    public static void logWithValue(StringBuilder message, long value, AppLogger2 logger) {
        message.append(value);
        logger.debug(message.toString());
    }
}
