package app.util;

import app.lifecycle.AppLogger2;

/** Small log and message helpers. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logWarning(String label, Object value, AppLogger2 logger) {
        logger.warn(label + value, null);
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
