package app.dispatch4;

/**
 * Plain mutable state with no logic. Fields start false or zero.
 */
public final class PlaybackState {
    public boolean enabled;
    public boolean visible;
    public int retryCount;
    public long startTimeMs;
    public long endTimeMs;
    public long durationMs;
}
