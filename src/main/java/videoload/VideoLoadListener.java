package videoload;

import android.net.Uri;

import vast.VastRequest;

public interface VideoLoadListener {
    void onVideoLoaded(VideoLoadTask task, Uri videoFileUri, VastRequest vastRequest);

    void onVideoLoadFailed(VideoLoadTask task);
}
