package source;

import media.LoadState;
import media.RetryPolicy;
import media.TrackInfo;

/** Told of each load of a media source: started, completed, canceled or failed, and format changes. */
public interface LoadListener extends loading.LoadListener {
    void onLoadStarted(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy);

    void onLoadCompleted(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy);

    void onLoadCanceled(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy);

    void onDownstreamFormatChanged(int index, TrackInfo trackInfo, RetryPolicy retryPolicy);
}
