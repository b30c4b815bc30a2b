package app.banner;

import app.lifecycle.AppLogger2;

/** Told how a banner load ended; a failure is only logged, the banner slot stays as it is. */
public interface BannerLoadCallback {
    AppLogger2 LOG = new AppLogger2("BannerLoadCallback");

    void onLoaded();

    static void onFailed() {
        LOG.debug("==> banner load failed");
    }
}
