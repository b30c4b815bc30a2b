package queue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds which queued media period is the one playing: the playing period when the queue holds
 * it (or is empty), otherwise the head of the queue.
 */
public final class QueueTracker {
    /** The queued media periods, the ones playing and being read, and the one events are reported for. */
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period;
    /** The timeline each queued period was last seen in. */
    public final Map<Object, Object> periodTimelines = new HashMap<>();

    public QueueTracker() {
    }

    /** Records timeline as the one of every queued period and of the playing, reading and current ones. */
    public void updateTimelines(Object timeline) {
        periodTimelines.clear();
        if (queue instanceof List) {
            for (Object periodId : (List<?>) queue) {
                periodTimelines.put(periodId, timeline);
            }
        }
        for (Object periodId : new Object[] {playingPeriod, readingPeriod, currentPeriod}) {
            if (periodId != null) {
                periodTimelines.put(periodId, timeline);
            }
        }
    }

    public void updateAltTimelines(Object timeline) {
        updateTimelines(timeline);
    }

    public static Object findCurrentPeriod(Object player, List<?> queue, Object playingPeriod, Object period) {
        return find(queue, playingPeriod);
    }

    public static Object findCurrentAltPeriod(Object player, List<?> queue, Object playingPeriod, Object period) {
        return find(queue, playingPeriod);
    }

    private static Object find(List<?> queue, Object playingPeriod) {
        if (queue == null || queue.isEmpty()) {
            return playingPeriod;
        }
        if (playingPeriod != null && queue.contains(playingPeriod)) {
            return playingPeriod;
        }
        return queue.get(0);
    }
}
