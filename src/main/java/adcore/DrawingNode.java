package adcore;

/**
 * Receives a preloader's availability events.
 */
public interface DrawingNode {
    void onAdsAvailable(String preloadId);

    void onAdsExhausted(String preloadId);
}
