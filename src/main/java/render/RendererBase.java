package render;

/** Base of a track renderer: its lock and the track selector it uses. */
public abstract class RendererBase extends renderer.MediaRenderer {
    public final Object lock = new Object();
    public androidx.media3.exoplayer.trackselection.p_2 selector;

    protected RendererBase(int trackType) {
        super(trackType);
    }
}
