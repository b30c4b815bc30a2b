package loader;

/** Told how a load ended. */
public interface LoadListener {
    void onLoaded(LoadResult result);

    void onLoadFailed(String message, LoadError error);
}
