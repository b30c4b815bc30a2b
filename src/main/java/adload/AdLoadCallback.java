package adload;

/** Told when an ad load ends. */
public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    default void onAdFailedToLoad(AdLoadError error) {
    }

    default void onAdFailedToLoad(LoadError error) {
    }
}
