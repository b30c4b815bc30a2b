package render;

/** Told when a codec renders a frame. */
public interface FrameListener {
    void onFrameRendered(long presentationTimeUs, long nanoTime);
}
