package media;

import java.io.IOException;

/** Told that a load failed. */
public interface LoadErrorListener {
    void onLoadError(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy, IOException error, boolean wasCanceled);
}
