package preload;

import java.util.HashMap;

import app.lifecycle.AppLogger2;

/**
 * Registry for NativeAdPreloader.
 */
public abstract class NativeAdPreloaderRegistry {

    public static final AppLogger2 logger = new AppLogger2("AdmobNativeAdPreloader");

    public static final Object lock = new Object();
    public static final HashMap preloaders = new HashMap();

    /**
     * Returns the NativeAdPreloader registered for the given preload ID,
     * or null if none was registered.
     */
    public static NativeAdPreloader get(String str) {
        NativeAdPreloader nativeAdPreloader;
        synchronized (lock) {
            nativeAdPreloader = (NativeAdPreloader) preloaders.get(str);
        }
        return nativeAdPreloader;
    }
}
