package adload;

/** Told when an ad load ends; it also serves where a qk load callback is asked for. */
public interface AdLoadCallback extends qk.AdLoadCallback {
    @Override
    void onAdLoaded(Object ad);

    default void onAdFailedToLoad(AdLoadError error) {
    }

    default void onAdFailedToLoad(LoadError error) {
    }

    /** A failure in the qk form reaches the LoadError form with its code and message. */
    @Override
    default void onAdFailedToLoad(qk.AdErrorInfo error) {
        onAdFailedToLoad(new LoadError(error.code, error.message));
    }
}
