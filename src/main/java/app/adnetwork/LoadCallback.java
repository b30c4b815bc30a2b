package app.adnetwork;

/** Told when an ad network load fails. */
public interface LoadCallback {
    void onLoadError(ListenerHolder holder);

    void onAdFailedToLoad(ListenerHolder holder);
}
