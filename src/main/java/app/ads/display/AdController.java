package app.ads.display;

import app.lifecycle.AppLogger2;

/**
 * Loads and shows one full-screen ad format.
 */
public abstract class AdController {
    public static final AppLogger2 logger = new AppLogger2("AdController");
    public String params;
    public String adId;
    public boolean isShowPending;

    public final void log(String message) {
        logger.debug("[" + adType() + "] " + message);
    }

    public abstract int adType();

    public abstract void loadAd();
}
