package log;

import android.util.Log;

/**
 * A tagged logger. The level is shared by all loggers: messages below it are dropped
 * (2 verbose, 3 debug, 4 info, 5 warn, 6 error, as android.util.Log).
 */
public final class Logger {
    public static int level = Log.INFO;
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public void debug(String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void info(String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void error(String message, Throwable t) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, t);
        }
    }
}
