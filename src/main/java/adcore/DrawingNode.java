package adcore;

/**
 * Receives a preloader's availability events.
 */
public interface DrawingNode {
    void onAdsAvailable(String preloadId);

    void onAdsExhausted(String preloadId);

    /** A load of the preloader failed with the SDK's error; the preloader retries by itself. */
    void onAdFailedToPreload(String preloadId, errors.AdError error);
}
