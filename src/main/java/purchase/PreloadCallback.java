package purchase;

/** Told when an interstitial of its loader was preloaded. */
public final class PreloadCallback {
    public final Object loader;

    public PreloadCallback(Object loader) {
        this.loader = loader;
    }
}
