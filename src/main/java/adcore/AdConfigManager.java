package adcore;

import android.app.Application;

import java.util.Map;

/**
 * Singleton holding the ad unit config and the controller that decides whether ads may load.
 */
public final class AdConfigManager {
    public static volatile AdConfigManager instance;
    public AdConfig adConfig;
    public final Controller controller = new Controller();

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    public static final class AdConfig {
        public Map<String, Object> extras;
        public String bannerAdUnitId;
        public String nativeAdUnitId;
        public String primaryNativeAdUnitId;
    }

    public static final class Controller {
        public Application target;
        public boolean adsEnabled = true;

        public boolean shouldLoad() {
            return adsEnabled && target != null;
        }
    }
}
