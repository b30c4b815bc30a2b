package playbackstats;

/**
 * When a playback event happened: wall-clock and media position, in milliseconds.
 */
public class EventTimestamp {
    public final long realtimeMs;
    public final long positionMs;

    public EventTimestamp(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
