package app.misc;

/** Told once the service started under its start token is running. */
public interface StartTokenCallback {
    void onServiceStarted();
}
