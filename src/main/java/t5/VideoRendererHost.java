package t5;

import app.savedstate2.VideoSize;

/** Hosts a video renderer: told each change of the video size. */
public class VideoRendererHost {
    public VideoListener videoListener;

    public interface VideoListener {
        void onVideoSizeChanged(VideoSize videoSize);
    }
}
