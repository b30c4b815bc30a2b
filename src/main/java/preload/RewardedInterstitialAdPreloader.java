/*
 * Loads rewarded interstitial ads through RewardedInterstitialAdUnit with the config's request.
 * Each ad's value is read reflectively under the "RewardedInterstitial" label.
 */
package preload;

import adcore.NativeAdHolder;
import adcore.PagerState;

import rewardedinterstitial.RewardedInterstitialAdUnit;

import ns.TypedWrapper;

import app.bridge.DelegateHolder;

/**
 * Preloads and caches RewardedInterstitial ads.
 */
public final class RewardedInterstitialAdPreloader extends AdPreloader {

    @Override
    public final Double getValue(NativeAdHolder ad) {
        return PreloaderReflection.readAdValue((RewardedInterstitialAdUnit) ad, "RewardedInterstitial");
    }

    @Override
    public final void loadAd(PagerState config, DelegateHolder event) {
        RewardedInterstitialAdUnit.loadAd(config.request, new TypedWrapper(event, 26));
    }

    protected RewardedInterstitialAdPreloader() {
        super(null, null, null, null, null, null, null, null);
    }
}
