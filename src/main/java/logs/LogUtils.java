package logs;

import app.lifecycle.AppLogger2;

/** Small helpers that build a log line and write it to a logger at debug level. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logWithValue(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }

    public static void appendAndLog(StringBuilder builder, Object value, AppLogger2 logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }

    public static void logInsets(StringBuilder builder, int value, AppLogger2 logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }

    public static void logAppended(StringBuilder builder, Object value, AppLogger2 logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }

    public static void logConcat(String prefix, Object value, AppLogger2 logger) {
        logger.debug(prefix + value);
    }
}
