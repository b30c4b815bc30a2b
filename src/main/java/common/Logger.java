package common;

import android.util.Log;

// Logger tagged with a class or screen name.
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public static Logger forClass(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
