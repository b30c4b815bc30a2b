package config;

import app.ads.debug.DebugNativeAdHandler;
import app.cache2.CacheHolder;

/** Remote config refresh settings: where refresh times and version ids are kept, and how often a fetch may run. */
public final class RefreshConstants {
    /** A successful refresh less than 12 hours old skips the next fetch. */
    public static final long MIN_REFRESH_INTERVAL = 12L * 60 * 60 * 1000;

    /** The remote config preferences the refresh times and version ids are kept in. */
    public static final CacheHolder cache = new CacheHolder(new DebugNativeAdHandler("app_remote_config"));

    private RefreshConstants() {
    }
}
