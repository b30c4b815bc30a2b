package logging;

import android.util.Log;

/** Formatted log lines for SDK behaviors, and debug lines built from parts for app loggers. */
public final class LogHelper {
    private LogHelper() {}

    /** A formatted line under tag; behavior names the kind of event logged. */
    public static void log(com.facebook.a0_2 behavior, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void appendAndLog(StringBuilder sb, Object value, Object logger) {
        LogUtils.appendAndLog(sb, value, logger);
    }
}
