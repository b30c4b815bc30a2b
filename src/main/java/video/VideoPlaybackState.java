/*
 * Mutable holder of playback timing in microseconds, plus an enabled flag.
 */
package video;

public final class VideoPlaybackState {
    public long durationUs;
    public long timestampUs;
    public long lastTimestampUs;
    public boolean enabled;
}
