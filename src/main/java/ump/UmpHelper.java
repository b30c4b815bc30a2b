package ump;

import app.lifecycle.AppLogger2;

/** Holds the logger of the UMP request timeout path. */
public final class UmpHelper {
    public static final AppLogger2 LOG = new AppLogger2("UmpHelper");

    private UmpHelper() {
    }
}
