package logutil;

// Formats a message with its arguments and logs it as debug or error.
public final class LogHelper {
    private LogHelper() {
    }

    public static void log(Object logger, String format, boolean isError, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        if (isError) {
            try {
                logger.getClass().getMethod("error", String.class, Throwable.class).invoke(logger, message, null);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        LogUtils.emit(logger, message);
    }
}
