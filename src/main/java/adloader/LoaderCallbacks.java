package adloader;

/**
 * Result of an ad load.
 */
public interface LoaderCallbacks {
    void onLoaded(Object ad);

    void onLoadFailed(Object error);
}
