package video;

/**
 * Renders a video track with the builder's settings.
 */
public class VideoTrackRenderer extends renderer.MediaRenderer {
    public final VideoRendererBuilder settings;

    public VideoTrackRenderer(VideoRendererBuilder settings) {
        super(2);
        this.settings = settings;
    }
}
