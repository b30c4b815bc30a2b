package ads.max;

/** A reload of an ad request: it holds the loader to load again. */
public final class MaxAdRequest {
    public final Loader loader;

    public MaxAdRequest(Loader loader) {
        this.loader = loader;
    }

    /** Loads the request's ad; force tells whether to load even when one is already held. */
    public interface Loader {
        void loadAd(boolean force);
    }
}
