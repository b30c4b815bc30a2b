package preload;

import java.util.HashMap;

import app.lifecycle.AppLogger2;

/**
 * Registry for InterstitialAdPreloader.
 */
public abstract class InterstitialAdPreloaderRegistry {

    public static final AppLogger2 logger = new AppLogger2("AdmobInterstitialAdPreloader");

    public static final Object lock = new Object();
    public static final HashMap preloaders = new HashMap();

    /**
     * Returns the InterstitialAdPreloader registered for the given preload ID,
     * or null if none was registered.
     */
    public static InterstitialAdPreloader get(String str) {
        InterstitialAdPreloader interstitialAdPreloader;
        synchronized (lock) {
            interstitialAdPreloader = (InterstitialAdPreloader) preloaders.get(str);
        }
        return interstitialAdPreloader;
    }
}
