package app.lifecycle;

/**
 * Runs work on the main thread.
 */
public final class UiThread {
    public static void runOnMainThread(Runnable runnable) {
        AppContext.runOnMainThread(runnable);
    }
}
