package logutil;

import java.lang.reflect.Method;

import app.lifecycle.AppLogger2;

// Builds a debug log line from its parts and writes it to the given logger.
public final class LogUtils {
    private LogUtils() {
    }

    static void emit(Object logger, String message) {
        if (logger instanceof AppLogger2) {
            ((AppLogger2) logger).debug(message);
            return;
        }
        if (logger == null) {
            return;
        }
        try {
            Method debug = logger.getClass().getMethod("debug", String.class);
            debug.invoke(logger, message);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public static void log(String message, int value, Object logger) {
        emit(logger, message + value);
    }

    public static void debug(String prefix, String value, Object logger) {
        emit(logger, prefix + value);
    }

    public static void debugConcat(String prefix, String value, Object logger) {
        emit(logger, prefix + value);
    }

    public static void logWithTag(String prefix, Object value, Object logger) {
        emit(logger, prefix + value);
    }

    public static void logWithValue(String prefix, int value, Object logger) {
        emit(logger, prefix + value);
    }

    public static void logWithInt(String message, int value, Object logger) {
        emit(logger, message + value);
    }

    public static void logWithString(StringBuilder builder, String value, Object logger) {
        emit(logger, builder.append(value).toString());
    }

    public static void logWithCount(StringBuilder builder, int count, Object logger) {
        emit(logger, builder.append(count).toString());
    }
}
