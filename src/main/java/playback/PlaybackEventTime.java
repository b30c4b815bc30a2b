package playback;

/** When a playback event happened: wall clock, the window and the position in it. */
public class PlaybackEventTime {
    public final long realtimeMs;
    public final int windowIndex;
    public final long eventPlaybackPositionMs;

    public PlaybackEventTime(long realtimeMs, int windowIndex, long eventPlaybackPositionMs) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.eventPlaybackPositionMs = eventPlaybackPositionMs;
    }
}
