package app.util;

import app.lifecycle.AppLogger2;

/** Log tag of the content-uri path lookups. */
public final class PathUtils {
    public static final AppLogger2 LOG = new AppLogger2("PathUtils");

    private PathUtils() {
    }
}
