package v2;

import logutil.LogUtils;

// Log helpers.
public final class LogFormat {
    private LogFormat() {
    }

    public static void logWithNumber(String message, int number, Object logger) {
        LogUtils.logWithValue(message, number, logger);
    }
}
