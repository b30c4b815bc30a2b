package app.ads4;

/** Told when the whole app goes to the background and when it comes back to the foreground. */
public interface AppLifecycleListener {
    void onAppGoBackground();

    void onAppGoForeground();
}
