package app.core3;

// Told of the application's start, of an upgrade from an older version, and of the remote
// config becoming ready and changing on a refresh.
public interface LifecycleListener {
    void onCreate();

    default void migrate(int previousVersionCode) {
    }

    default void onReady() {
    }

    default void onConfigChanged() {
    }
}
