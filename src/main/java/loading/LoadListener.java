package loading;

import java.io.IOException;

import media.LoadState;
import media.RetryPolicy;
import media.TrackInfo;

/** Told that a load failed. */
public interface LoadListener {
    void onLoadError(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy, IOException error, boolean wasCanceled);
}
