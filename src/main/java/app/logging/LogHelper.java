package app.logging;

import app.lifecycle.AppLogger2;
import java.util.Locale;

/**
 * Builds a debug line from a label and a value.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void debug(String label, int value, AppLogger2 logger) {
        logger.debug(label + value);
    }

    /** Formats the message with args (Locale.US) and logs it as an error or a debug line. */
    public static void log(TaggedLogger logger, String format, boolean isError, Object... args) {
        String message = args.length == 0 ? format : String.format(Locale.US, format, args);
        if (isError) {
            logger.error(message, null);
        } else {
            logger.debug(message);
        }
    }
}
