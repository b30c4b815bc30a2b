package exoplayer;

import java.util.List;

/**
 * Timeline of a playlist of media sources, ordered by the shuffle order when shuffling.
 */
public class PlaylistTimeline {
    public final List<?> holders;
    public final Object shuffleOrder;

    public PlaylistTimeline(List<?> holders, Object shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
    }

    public boolean isEmpty() {
        return holders.isEmpty();
    }

    public int indexOfPeriod(Object uid) {
        return holders.indexOf(uid);
    }
}
