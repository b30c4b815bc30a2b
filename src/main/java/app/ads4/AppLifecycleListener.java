package app.ads4;

/**
 * Told when the app goes to the background and comes back to the foreground.
 */
public interface AppLifecycleListener {
    void onAppGoBackground();

    void onAppGoForeground();
}
