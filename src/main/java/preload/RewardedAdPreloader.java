/*
 * Loads rewarded ads through RewardedAd2 with the config's request, cast to qk.AdRequest. Each
 * ad's value is read reflectively and labelled "Rewarded" in warnings.
 */
package preload;

import adcore.NativeAdHolder;
import adcore.PagerState;

import app.rewarded.RewardedAd2;

import app.adapter.DelegateAdapter;

import app.bridge.DelegateHolder;

/**
 * Preloads and caches Rewarded ads.
 */
public final class RewardedAdPreloader extends AdPreloader {

    @Override
    public final Double getValue(NativeAdHolder ad) {
        return PreloaderReflection.readAdValue((RewardedAd2) ad, "Rewarded");
    }

    @Override
    public final void loadAd(PagerState config, DelegateHolder event) {
        RewardedAd2.loadAd((qk.AdRequest) config.request, new DelegateAdapter(event));
    }

    protected RewardedAdPreloader() {
        super(null, null, null, null, null, null, null, null);
    }
}
