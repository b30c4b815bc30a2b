package render;

/** Told when a codec renders a frame. */
public interface FrameRenderListener {
    void onFrameRendered(long presentationTimeUs, long nanoTime);
}
