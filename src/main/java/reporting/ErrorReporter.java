package reporting;

import app.lifecycle.AppLogger2;

/** Reports caught errors, with the tag of the place they were caught. */
public final class ErrorReporter {
    public static final AppLogger2 LOG = new AppLogger2("ErrorReporter");

    private ErrorReporter() {
    }

    public static void report(Throwable error, String tag) {
        LOG.error("[" + tag + "] " + error, error instanceof Exception ? (Exception) error : null);
    }

    public static void report(Throwable error) {
        report(error, "caught");
    }
}
