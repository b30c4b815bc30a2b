package app.adnetwork;

/** Resumed with the result of an ad network event. */
public interface CoroutineCallback {
    void resume(Object result);
}
