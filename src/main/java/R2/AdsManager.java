package R2;

/** Holds the preloaded native ad that the full-screen native screens show. */
public final class AdsManager {
    private static volatile AdsManager instance;
    private NativeAd readyAd;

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
