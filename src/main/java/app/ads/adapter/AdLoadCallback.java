package app.ads.adapter;

/**
 * Result and events of an ad load.
 */
public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(Object error);

    void onAdClicked(Object ad);

    void onAdImpression(Object ad);
}
