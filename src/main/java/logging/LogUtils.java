package logging;

import android.util.Log;

import app.lifecycle.AppLogger2;

/** Builds a debug line from parts and hands it to the given logger. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void appendAndLog(StringBuilder sb, Object value, Object logger) {
        log(logger, sb.append(value).toString(), false);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String suffix, Object logger) {
        log(logger, sb.append(value).append(suffix).toString(), false);
    }

    public static void concatAndLog(String prefix, Object value, Object logger) {
        log(logger, prefix + value, false);
    }

    public static void logValue(String prefix, Object value, Object logger) {
        log(logger, prefix + value, false);
    }

    /** Debug level, or error level when asError. */
    public static void log(Object logger, String message, boolean asError) {
        if (logger instanceof AppLogger2) {
            if (asError) {
                ((AppLogger2) logger).error(message, null);
            } else {
                ((AppLogger2) logger).debug(message);
            }
        } else if (asError) {
            Log.e(String.valueOf(logger), message);
        } else {
            Log.d(String.valueOf(logger), message);
        }
    }

    /** Sku types count from 1 in ProductType order: 1 inapp, 2 subs. */
    public static String skuTypeName(int skuType) {
        app.billing.ProductType[] types = app.billing.ProductType.values();
        return skuType >= 1 && skuType <= types.length ? types[skuType - 1].code : "unknown";
    }
}
