package director;

import ads.director.AdDirector;

/**
 * Answers whether an ad type may show in a scene.
 */
public final class AdsDirector {
    private static volatile AdsDirector instance;

    public static AdsDirector getInstance() {
        if (instance == null) {
            synchronized (AdsDirector.class) {
                if (instance == null) {
                    instance = new AdsDirector();
                }
            }
        }
        return instance;
    }

    public final boolean isAdEnabled(int adType, String scene) {
        return AdDirector.application != null && AdDirector.shouldShowAd(AdDirector.application, adType, scene);
    }
}
