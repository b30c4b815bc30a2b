package app.ads.types;

import app.lifecycle.AppLogger2;

public final class AdTypes {
    /** Appends the value and logs the whole message at debug level. */
    public static void appendAndLog(StringBuilder builder, Object value, AppLogger2 logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }
}
