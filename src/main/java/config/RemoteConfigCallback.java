package config;

/** Told by RemoteConfig when the configuration is ready, or when loading it failed. */
public interface RemoteConfigCallback {
    void onReady();

    default void onFailed() {
    }
}
