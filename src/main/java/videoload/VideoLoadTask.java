package videoload;

import vast.VastRequest;

import android.net.Uri;

/** Downloads the video of a native ad's VAST creative and reports to its listener. */
public final class VideoLoadTask {
    public final VastRequest vastRequest;
    public final VideoLoadListener listener;

    public VideoLoadTask(VastRequest vastRequest, VideoLoadListener listener) {
        this.vastRequest = vastRequest;
        this.listener = listener;
    }

    public void onLoaded(Uri videoFileUri) {
        listener.onVideoLoaded(this, videoFileUri, vastRequest);
    }

    public void onFailed() {
        listener.onVideoLoadFailed(this);
    }
}
