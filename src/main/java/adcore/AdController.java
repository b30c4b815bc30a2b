package adcore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Entry point the debug screens use to reach the active ad network and its formats.
 */
public final class AdController {
    public static volatile AdController instance;
    public Network network;
    public Object config;
    public Interstitials interstitials;
    public Rewarded rewarded;

    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    public boolean isAdEnabled(int adType, String scene) {
        return config != null && network != null;
    }

    public BannerAd showBanner(Activity activity, ViewGroup container, Object callback) {
        if (network == null) {
            return null;
        }
        return network.showBanner(activity, container, callback);
    }

    public Destroyable loadNative(Object callback) {
        if (network == null) {
            return null;
        }
        return network.loadNative(callback);
    }

    public interface Network {
        void openDebugTool(Activity activity);
        BannerAd showBanner(Activity activity, ViewGroup container, Object callback);
        Destroyable loadNative(Object callback);
    }

    public interface Destroyable {
        void destroy();
    }

    public interface Interstitials {
        void show(Activity activity, String scene, Object callback);
    }

    public interface Rewarded {
        void show(Activity activity, Object callback);
    }
}
