package bridge;

/** Passes an ad's load, show and expiry failures on to the callback it wraps. */
public interface AdCallbackBridge {
    void onLoadFailed(Object error);

    void onShowFailed(Object error);

    void onExpired();
}
