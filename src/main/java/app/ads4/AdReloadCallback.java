package app.ads4;

/** Reloads an ad after it was shown or failed. */
public interface AdReloadCallback {
    void reload();
}
