package app.misc;

import app.lifecycle.AppLogger2;

/** Logger of the file-cache helpers. */
public final class CacheUtils {
    public static final AppLogger2 log = new AppLogger2("CacheUtils");

    private CacheUtils() {
    }
}
