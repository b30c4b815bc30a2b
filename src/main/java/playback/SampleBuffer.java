package playback;

/** A buffer of one media sample: its data and time. */
public class SampleBuffer {
    public java.nio.ByteBuffer data;
    public long timeUs;
    public int flags;
}
