package adload;

/** Told whether an ad load succeeded. */
public interface LoadListener {
    void onLoadError(LoadError error);

    void onLoadSuccess(String id, LoadedAd ad);
}
