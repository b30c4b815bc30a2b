package ay;

import java.util.List;

/** Finds which period of the player's queue is playing now. */
public final class SignedParams {
    private SignedParams() {
    }

    /**
     * The playing period when the queue holds it; else the queue's first period; null for an
     * empty queue.
     */
    public static Object findCurrentPeriod(Object player, Object queue, Object playingPeriod, Object period) {
        List<?> periods = queue instanceof List ? (List<?>) queue : null;
        if (periods == null || periods.isEmpty()) {
            return null;
        }
        if (playingPeriod != null && periods.contains(playingPeriod)) {
            return playingPeriod;
        }
        return periods.get(0);
    }
}
