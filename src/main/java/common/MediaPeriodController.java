package common;

import androidx.media3.extractor.SeekMap;

/** State of a progressive media period that its seek map sets once known. */
public class MediaPeriodController {
    /** Told when the duration, seekability or liveness of the source is known. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public Object headers;
    public SeekMap seekMap;
    public long durationUs = -9223372036854775807L;
    public boolean isLengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public Listener listener;
    public boolean prepared;

    public void maybeFinishPrepare() {
        if (prepared || seekMap == null) {
            return;
        }
        prepared = true;
    }
}
