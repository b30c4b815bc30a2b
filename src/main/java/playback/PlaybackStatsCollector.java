package playback;

/** Collects playback statistics: the last load error, dropped/decoded totals and the frame size. */
public class PlaybackStatsCollector implements PlaybackListener {
    public Object loadErrorValue;
    public long primaryTotal;
    public long secondaryTotal;
    public Object frameSize;
}
