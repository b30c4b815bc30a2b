package playbackstats;

/**
 * Counts what happened during one playback: frames and the last load error.
 */
public class PlaybackMetricsCollector {
    public Object pendingFailure;
    public int droppedFrames;
    public int playedFrames;
    public int loadErrorType;
}
