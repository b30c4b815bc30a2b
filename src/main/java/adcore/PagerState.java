package adcore;

/**
 * Preload configuration: the request to repeat and how many ads to keep buffered.
 */
public final class PagerState {
    public final NativeAdLoaderCallbacks request;
    public final int bufferSize;

    public PagerState(NativeAdLoaderCallbacks request, int bufferSize) {
        this.request = request;
        this.bufferSize = bufferSize;
    }
}
