package util;

import java.lang.reflect.Method;

/**
 * Small helpers that build a log message from a label and a value and write it to the given
 * logger (an AppLogger2, or any logger with debug/warn(String) methods).
 */
public final class LogUtils {
    private LogUtils() {
    }

    static void write(Object logger, String level, String message) {
        if (logger instanceof app.lifecycle.AppLogger2) {
            app.lifecycle.AppLogger2 l = (app.lifecycle.AppLogger2) logger;
            if ("warn".equals(level)) {
                l.warn(message, null);
            } else {
                l.debug(message);
            }
            return;
        }
        if (logger == null) {
            return;
        }
        try {
            Method m = logger.getClass().getMethod(level, String.class);
            m.invoke(logger, message);
        } catch (ReflectiveOperationException e) {
            android.util.Log.d(String.valueOf(logger), message);
        }
    }

    public static void log(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void debug(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void debugConcat(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void logConcat(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void logValue(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void logWithTag(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void logWithValue(String label, Object value, Object logger) {
        write(logger, "debug", label + value);
    }

    public static void logWarning(String label, Object value, Object logger) {
        write(logger, "warn", label + value);
    }

    public static void logWithCount(StringBuilder builder, long count, Object logger) {
        builder.append(count);
        write(logger, "debug", builder.toString());
    }

    public static void logWithInt(StringBuilder builder, long value, Object logger) {
        builder.append(value);
        write(logger, "debug", builder.toString());
    }

    public static void logWithInt(String message, long value, Object logger) {
        write(logger, "debug", message + value);
    }

    public static void logWithString(StringBuilder builder, String value, Object logger) {
        builder.append(value);
        write(logger, "debug", builder.toString());
    }

    /** Appends the throwable's message to the builder and returns the whole text. */
    public static String appendMessage(Throwable e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /** The name of a 1-based sku type, as the licence server knows it. */
    public static String typeName(int skuType) {
        return logging.LogUtils.skuTypeName(skuType);
    }
}
