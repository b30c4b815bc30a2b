package adloading;

/** A retry of an ad load: it holds the provider to load again. */
public final class AdLoadRetry {
    public final Object provider;

    public AdLoadRetry(Object provider) {
        this.provider = provider;
    }
}
