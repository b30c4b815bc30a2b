package app.ads.loader;

import ads_mobile_sdk.hr1;
import app.ads.holder.ListenerHolder;

/**
 * Result of a native ad load.
 */
public interface NativeAdLoaderCallbacks {
    void onAdFailedToLoad(ListenerHolder adError);

    void onAdLoaded(hr1 nativeAd);
}
