package store;

/** Told the attribution loaded for an install (first: advertising id, second: campaign). */
public interface DeeplinkCallback {
    void onLoaded(Object result);
}
