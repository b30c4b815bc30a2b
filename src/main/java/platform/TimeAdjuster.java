package platform;

/** Adjusts sample timestamps by the offset of the stream's first timestamp. */
public class TimeAdjuster {
    public long firstSampleTimestampUs;
    public long timestampOffsetUs;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjustSampleTimestamp(long timeUs) {
        return timeUs + timestampOffsetUs;
    }
}
