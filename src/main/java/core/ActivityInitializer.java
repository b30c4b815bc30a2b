package core;

/**
 * Marks that a landing screen has opened in this process, and when it last did.
 */
public final class ActivityInitializer {
    public static volatile boolean initialized;
    public static volatile long lastInitializedAt;

    private ActivityInitializer() {
    }

    public static void initialize() {
        initialized = true;
        lastInitializedAt = System.currentTimeMillis();
    }
}
