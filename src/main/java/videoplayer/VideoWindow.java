package videoplayer;

/**
 * One window of a timeline: whether it is dynamic, live and seekable.
 */
public class VideoWindow {
    public boolean isDynamic;
    public boolean isSeekable;
    public long liveConfiguration;

    public boolean isLive() {
        return this.liveConfiguration != 0L;
    }
}
