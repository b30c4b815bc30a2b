// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

import app.savedstate2.VideoSize;

/** Sent to the player's listeners when the video size changes. */
public final class VideoSizeChangedEvent {
    public final VideoSize videoSize;

    public VideoSizeChangedEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
