package logs;

import android.util.Log;

/** Writes a formatted diagnostic line; the first argument is the component's tag. */
public final class LogWriter {
    private LogWriter() {
    }

    public static void write(String format, Object... args) {
        String tag = args.length > 0 ? String.valueOf(args[0]) : "LogWriter";
        Log.w(tag, String.format(format, args));
    }
}
