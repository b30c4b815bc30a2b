package media;

import android.net.Uri;
import download.DownloadTask;

/** Told whether an ad video finished downloading. */
public interface VideoLoadListener {
    void onVideoLoaded(DownloadTask task, Uri videoFileUri);

    void onVideoLoadFailed(DownloadTask task);
}
