package loader;

/** Told how a load ended, and when no more ads are left to load. */
public interface LoadListener {
    void onLoaded(LoadResult result);

    void onLoadFailed(String message, LoadError error);

    /** No more ads are left to load. */
    void onAdsExhausted();
}
