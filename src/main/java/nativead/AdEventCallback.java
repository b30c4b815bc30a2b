package nativead;

/**
 * Receives a native ad's events for the adapter that loaded it.
 */
public final class AdEventCallback {
    public final Object adapter;

    public AdEventCallback(Object adapter) {
        this.adapter = adapter;
    }
}
