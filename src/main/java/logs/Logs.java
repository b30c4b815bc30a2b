package logs;

/** Writes a label and a value to a logger (or, for a tag, to the Android log). */
public final class Logs {
    private Logs() {
    }

    public static void debugValue(String label, Object value, Object loggerOrTag) {
        if (loggerOrTag instanceof String) {
            android.util.Log.d((String) loggerOrTag, label + value);
        } else {
            util.LogUtils.log(label, value, loggerOrTag);
        }
    }
}
