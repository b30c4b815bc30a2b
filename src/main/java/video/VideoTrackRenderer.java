package video;

/**
 * Renders a video track with the builder's settings.
 */
public class VideoTrackRenderer {
    public final VideoRendererBuilder settings;

    public VideoTrackRenderer(VideoRendererBuilder settings) {
        this.settings = settings;
    }
}
