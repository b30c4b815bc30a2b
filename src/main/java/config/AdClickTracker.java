package config;

/** The one-time setup run when the remote config is first ready. */
public final class AdClickTracker {
    private static volatile boolean initialized;

    private AdClickTracker() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize() {
        initialized = true;
    }
}
