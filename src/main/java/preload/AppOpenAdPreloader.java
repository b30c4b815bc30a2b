/*
 * Loads app open ads through MobileAdsLoader with the config's request, cast to adload.AdRequest.
 * Their value is read reflectively under the "AppOpen" label for warnings.
 */
package preload;

import ads.MobileAdsLoader;

import app.render.NodeHolder;

import adcore.NativeAdHolder;
import adcore.PagerState;

import app.bridge.DelegateHolder;

/**
 * Preloads and caches AppOpen ads.
 */
public final class AppOpenAdPreloader extends AdPreloader {

    @Override
    public final Double getValue(NativeAdHolder ad) {
        return PreloaderReflection.readAdValue((MobileAdsLoader) ad, "AppOpen");
    }

    @Override
    public final void loadAd(PagerState config, DelegateHolder event) {
        MobileAdsLoader.loadAd((adload.AdRequest) config.request, new NodeHolder(event, 22));
    }

    /** The preloader AppOpenAdPreloaderRegistry.start registers: the callback hears its events. */
    AppOpenAdPreloader(String preloadId, PagerState config, adcore.DrawingNode callback) {
        // Takes its logger from the registry; "AppOpen" names this type in unexpected-ad warnings
        // and "app open ads" appears in expiry logs.
        super(preloadId, config, callback, AppOpenAdPreloaderRegistry.logger, "AppOpen", "app open ads", "No app open ad available", "Failed to load app open ad");
    }

    protected AppOpenAdPreloader() {
        super(null, null, null, null, null, null, null, null);
    }
}
