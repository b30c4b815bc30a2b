package mediautil;

import androidx.media3.common.util.TimestampAdjuster;

/** Turns 90 kHz MPEG timestamps into microseconds on the stream's time line. */
public final class PtsAdjuster {
    private final TimestampAdjuster adjuster;

    public PtsAdjuster(long firstSampleTimestampUs) {
        this.adjuster = new TimestampAdjuster(firstSampleTimestampUs);
    }

    public long adjust(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
