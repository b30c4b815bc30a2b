package player;

/**
 * The timeline of a playlist: one child timeline per media source, in order.
 */
public class PlaylistTimeline extends Timeline {
    /** The window index used when none is given. */
    public static int defaultIndex;

    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline timeline : this.timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        for (Timeline timeline : this.timelines) {
            Period found = timeline.getPeriodByUid(uid, period);
            if (found != null) {
                return found;
            }
        }
        return period;
    }
}
