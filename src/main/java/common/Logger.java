package common;

import android.util.Log;

// Logger tagged with a class or screen name.
public class Logger {
    public static final String TAG = "ThApp";

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    // The tag of a class or screen name under the app's common tag.
    public static String toTag(String name) {
        return name == null || name.isEmpty() ? TAG : TAG + "." + name;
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

    public void d(String message) {
        debug(message);
    }

    public void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    public void w(Throwable throwable, String message) {
        Log.w(tag, message, throwable);
    }
}
