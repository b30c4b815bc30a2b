package mediakit;

/** A window of a player timeline; filled in by Timeline.getWindow. */
public final class KitWindow {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public boolean isSeekable;
    public boolean isDynamic;
    public long durationUs = TIME_UNSET;
    public long windowStartTimeMs = TIME_UNSET;
    public Object liveConfiguration;

    /** A window is live when it has a live configuration. */
    public boolean isLive() {
        return liveConfiguration != null;
    }
}
