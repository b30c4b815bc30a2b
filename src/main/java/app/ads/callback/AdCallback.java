package app.ads.callback;

import app.adnetwork.ListenerHolder;

/**
 * Load and show events of an ad.
 */
public interface AdCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(ListenerHolder holder);

    void onAdShowed();

    void onClosed();
}
