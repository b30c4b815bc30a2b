package oe;

import app.lifecycle.AppLogger2;

/** Reports caught errors with the tag of the place they were caught. */
public final class b_2 {
    public static final AppLogger2 LOG = new AppLogger2("CrashReport");

    private b_2() {
    }

    public static void c(Throwable error, String tag) {
        LOG.error("[" + tag + "] " + error, error instanceof Exception ? (Exception) error : null);
    }
}
