package blur;

/**
 * Counts an audio sink's frames: the frame size in bytes (-1 when unknown) and the byte source.
 */
public class FrameCounter {
    public int frameSize = -1;
    public Object source;
}
