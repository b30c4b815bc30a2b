package loading;

/** Told how an ad load went. */
public interface LoadCallback {
    void onLoaded(Object ad);

    void onFailed(Object error);
}
