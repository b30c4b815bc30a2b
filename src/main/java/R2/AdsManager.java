package R2;

import ads.director.AdUnitIdsConfig;

/**
 * Holds the preloaded native ad that the full-screen native screens show, and the ad unit ids
 * in use.
 */
public final class AdsManager {
    public static final app.lifecycle.AppLogger2 LOG = new app.lifecycle.AppLogger2("AdsManager");
    private static volatile AdsManager instance;
    private NativeAd readyAd;
    public volatile AdUnitIdsConfig adUnitIdsConfig;

    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }
        return instance;
    }

    public void setAdUnitIdsConfig(AdUnitIdsConfig adUnitIdsConfig) {
        this.adUnitIdsConfig = adUnitIdsConfig;
    }

    public synchronized boolean isReady() {
        return readyAd != null;
    }

    public synchronized void setReadyAd(NativeAd ad) {
        readyAd = ad;
    }

    /** Hands out the ready ad (once) and binds the listener to it. */
    public synchronized NativeAd showNativeAd(Object listener) {
        NativeAd ad = readyAd;
        readyAd = null;
        if (ad != null) {
            ad.listener = listener;
        }
        return ad;
    }

    public static class NativeAd {
        public Object listener;
        public boolean destroyed;

        public void destroy() {
            destroyed = true;
            listener = null;
        }
    }
}
