package app.ads.loader;

import app.ads.holder.ListenerHolder;

/**
 * Result of a native ad load.
 */
public interface NativeAdLoaderCallbacks {
    void onAdFailedToLoad(ListenerHolder adError);
}
