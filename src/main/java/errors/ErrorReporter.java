package errors;

import android.util.Log;

/**
 * Reports errors that are caught and not rethrown, to the log.
 */
public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "Caught error", error);
    }

    public static void report(ErrorType type, Throwable error) {
        Log.e("ErrorReporter", String.valueOf(type), error);
    }
}
