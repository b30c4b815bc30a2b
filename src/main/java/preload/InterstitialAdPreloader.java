/*
 * Loads interstitial ads through InterstitialAdUnit with the config's request. Each ad's value is
 * read reflectively and labelled "Interstitial" in warnings.
 */
package preload;

import adcore.NativeAdHolder;
import adcore.PagerState;

import interstitial.InterstitialAdUnit;

import rankings.DramaRankingsController;

import app.bridge.DelegateHolder;

/**
 * Preloads and caches Interstitial ads.
 */
public final class InterstitialAdPreloader extends AdPreloader {

    @Override
    public final Double getValue(NativeAdHolder ad) {
        return PreloaderReflection.readAdValue((InterstitialAdUnit) ad, "Interstitial");
    }

    @Override
    public final void loadAd(PagerState config, DelegateHolder event) {
        InterstitialAdUnit.loadAd(config.request, new DramaRankingsController(event));
    }

    protected InterstitialAdPreloader() {
        super(null, null, null, null, null, null, null, null);
    }
}
