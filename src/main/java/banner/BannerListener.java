package banner;

import app.lifecycle.AppLogger2;

/** Told when a banner could not be made. */
public class BannerListener {
    public static final AppLogger2 LOG = new AppLogger2("BannerListener");

    public static void notifyFailed() {
        LOG.debug("Banner failed to show");
    }
}
