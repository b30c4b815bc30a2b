package app.adnetwork;

/** Receives named ad network events. */
public interface AdEventHandler {
    void onEvent(String name, CoroutineCallback callback);
}
