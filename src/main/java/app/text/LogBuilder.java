package app.text;

import app.lifecycle.AppLogger2;

/** Finishes a log line in a builder and logs it at debug level. */
public final class LogBuilder {
    private LogBuilder() {
    }

    public static void appendAndDebug(StringBuilder builder, Object value, AppLogger2 logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }
}
