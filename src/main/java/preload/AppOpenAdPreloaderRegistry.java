package preload;

import java.util.HashMap;

import app.lifecycle.AppLogger2;

/**
 * Registry for AppOpenAdPreloader.
 */
public abstract class AppOpenAdPreloaderRegistry {

    public static final AppLogger2 logger = new AppLogger2("AdmobAppOpenAdPreloader");

    public static final Object lock = new Object();
    public static final HashMap preloaders = new HashMap();

    /**
     * Starts preloading app-open ads under preloadId with the config's request and buffer size; the
     * callback hears the preloader's events. A preloader already under the id is destroyed first.
     */
    public static void start(String preloadId, adcore.PagerState config, adcore.DrawingNode callback) {
        AppOpenAdPreloader preloader = new AppOpenAdPreloader(preloadId, config, callback);
        AppOpenAdPreloader previous;
        synchronized (lock) {
            previous = (AppOpenAdPreloader) preloaders.put(preloadId, preloader);
        }
        if (previous != null) {
            previous.destroy();
        }
        logger.debug("start, preloadId: " + preloadId + ", bufferSize: " + config.bufferSize);
        preloader.maybeLoad();
    }

    /**
     * Returns the AppOpenAdPreloader registered for the given preload ID,
     * or null if none was registered.
     */
    public static AppOpenAdPreloader get(String str) {
        AppOpenAdPreloader appOpenAdPreloader;
        synchronized (lock) {
            appOpenAdPreloader = (AppOpenAdPreloader) preloaders.get(str);
        }
        return appOpenAdPreloader;
    }
}
