package config;

/** Told by RemoteConfig when the configuration is ready, when it was refreshed, or when loading it failed. */
public interface RemoteConfigCallback {
    void onReady();

    default void onRefreshed() {
    }

    default void onFailed() {
    }
}
