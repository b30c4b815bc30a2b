package R2;

import ads.director.AdUnitIdsConfig;

/**
 * Holds the ad unit ids in use, which the network receiver refreshes. (The full-screen native
 * screens take their ad from the ads manager, app.ads4.AdLoader.)
 */
public final class AdsManager {
    public static final app.lifecycle.AppLogger2 LOG = new app.lifecycle.AppLogger2("AdsManager");
    private static volatile AdsManager instance;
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
}
