package app.logging;

/**
 * Hands caught throwables to the app's error reporter.
 */
public final class ErrorReporter {
    public static final ErrorReporter shared = new ErrorReporter();

    public final void report(Throwable throwable) {
        app.lifecycle.ErrorReporter.getInstance().reportError(throwable);
    }
}
