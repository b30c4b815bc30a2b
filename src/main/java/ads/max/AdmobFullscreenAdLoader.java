package ads.max;

import app.lifecycle.AppLogger2;

import zk.LoadedAd;

/** Keeps the loaded Admob full-screen ad, its unit id and the retry state of its loads. */
public final class AdmobFullscreenAdLoader {
    public static final AppLogger2 logger = new AppLogger2("AdmobFullscreenAdLoader");

    public LoadedAd ad;
    public String adUnitId;
    public final RetryPolicy retryPolicy = new RetryPolicy();
    public long loadedAt;
    public long retryDelay;

    /** Starts a new load; the ad arrives through the load callback. */
    public void loadAd() {
        logger.debug("==> loadAd, adUnitId: " + adUnitId);
        retryPolicy.attempts++;
    }

    /** Counts the load attempts since the last success. */
    public static final class RetryPolicy {
        public int attempts;

        public void reset() {
            attempts = 0;
        }
    }
}
