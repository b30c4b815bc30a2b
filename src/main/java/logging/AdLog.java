package logging;

import android.util.Log;

/** Logging for ad views: tagged lines with format arguments, and a shared logger. */
public final class AdLog {
    public static final Logger logger = new Logger("AdLog");

    private AdLog() {}

    public static void log(String tag, String format, boolean isError, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        if (isError) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void debug(String message) {
        Log.d("AdLog", message);
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void error(String message, Throwable t) {
            Log.e(tag, message, t);
        }
    }
}
