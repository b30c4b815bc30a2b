package preload;

import java.util.HashMap;

import app.lifecycle.AppLogger2;

/**
 * Registry for RewardedInterstitialAdPreloader.
 */
public abstract class RewardedInterstitialAdPreloaderRegistry {

    public static final AppLogger2 logger = new AppLogger2("AdmobRewardedInterstitialAdPreloader");

    public static final Object lock = new Object();
    public static final HashMap preloaders = new HashMap();

    /**
     * Returns the RewardedInterstitialAdPreloader registered for the given preload ID,
     * or null if none was registered.
     */
    public static RewardedInterstitialAdPreloader get(String str) {
        RewardedInterstitialAdPreloader rewardedInterstitialAdPreloader;
        synchronized (lock) {
            rewardedInterstitialAdPreloader = (RewardedInterstitialAdPreloader) preloaders.get(str);
        }
        return rewardedInterstitialAdPreloader;
    }
}
