package n4;

/** Joins a label and a value and writes them to a logger. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logJoined(String label, Object value, Object logger) {
        util.LogUtils.log(label, value, logger);
    }
}
