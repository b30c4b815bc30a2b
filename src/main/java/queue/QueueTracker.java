package queue;

import java.util.List;

/**
 * Finds which queued media period is the one playing: the playing period when the queue holds
 * it (or is empty), otherwise the head of the queue.
 */
public final class QueueTracker {
    private QueueTracker() {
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
