package app.logging;

import app.lifecycle.AppLogger2;

/**
 * Builds debug lines from a label and a value, and names billing response codes.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String label, Object value, AppLogger2 logger) {
        logger.debug(label + value);
    }

    public static void logValue(String label, Object value, AppLogger2 logger) {
        logger.debug(label + value);
    }

    public static String codeToString(int responseCode) {
        switch (responseCode) {
            case -3:
                return "SERVICE_TIMEOUT";
            case -2:
                return "FEATURE_NOT_SUPPORTED";
            case -1:
                return "SERVICE_DISCONNECTED";
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "SERVICE_UNAVAILABLE";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            case 12:
                return "NETWORK_ERROR";
            default:
                return String.valueOf(responseCode);
        }
    }
}
