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
