package audio;

import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

import blur.FrameCounter;
import listeners.SinkListener;

/**
 * The audio sink renderers write to. Its playback callbacks (PagerState) report written frames,
 * wake-ups and stream ends to the listener.
 */
public class OutputSink {
    /** Audio tracks released but not yet reported as released. */
    public static final AtomicInteger pendingCount = new AtomicInteger();

    public final Object builder;
    public Object currentCallback;
    public SinkListener listener;
    public FrameCounter frameCounter;
    public TrackHolder trackHolder;
    public long lastEventTime;
    public boolean wakeupEnabled;
    public boolean endPending;
    public boolean endReached;

    public OutputSink(Object builder) {
        this.builder = builder;
    }

    /** The platform track the sink currently writes to. */
    public static final class TrackHolder {
        public final AudioTrack audioTrack;

        public TrackHolder(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
        }
    }
}
