package app.util.log;

import app.lifecycle.AppLogger2;

/** Log helper: finishes a message with a value and logs it at debug level. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void appendAndDebug(StringBuilder sb, Object value, AppLogger2 logger) {
        sb.append(value);
        logger.debug(sb.toString());
    }
}
