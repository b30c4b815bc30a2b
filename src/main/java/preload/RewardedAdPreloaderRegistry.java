package preload;

import java.util.HashMap;

import app.lifecycle.AppLogger2;

/**
 * Registry for RewardedAdPreloader.
 */
public abstract class RewardedAdPreloaderRegistry {

    public static final AppLogger2 logger = new AppLogger2("AdmobRewardedAdPreloader");

    public static final Object lock = new Object();
    public static final HashMap preloaders = new HashMap();

    /**
     * Returns the RewardedAdPreloader registered for the given preload ID,
     * or null if none was registered.
     */
    public static RewardedAdPreloader get(String str) {
        RewardedAdPreloader rewardedAdPreloader;
        synchronized (lock) {
            rewardedAdPreloader = (RewardedAdPreloader) preloaders.get(str);
        }
        return rewardedAdPreloader;
    }
}
