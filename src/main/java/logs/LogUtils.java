package logs;

/** Builds a log message from a label and a value and writes it to the given logger. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void appendAndLog(StringBuilder builder, long value, Object logger) {
        builder.append(value);
        util.LogUtils.log("", builder.toString(), logger);
    }

    public static void logAppended(StringBuilder builder, Object value, Object logger) {
        builder.append(value);
        util.LogUtils.log("", builder.toString(), logger);
    }

    public static void logInsets(StringBuilder builder, int value, Object logger) {
        builder.append(value);
        util.LogUtils.log("", builder.toString(), logger);
    }

    public static void logWithValue(String label, Object value, Object logger) {
        util.LogUtils.log(label, value, logger);
    }

    public static void logConcat(String label, Object value, Object logger) {
        util.LogUtils.log(label, value, logger);
    }
}
