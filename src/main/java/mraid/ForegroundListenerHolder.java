package mraid;

/** Holds the app-foreground listener of the config refresher. */
public class ForegroundListenerHolder {
    public Object listener;

    public synchronized void clear() {
        listener = null;
    }
}
