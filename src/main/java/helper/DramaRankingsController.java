package helper;

import java.util.HashSet;

/**
 * Keeps the set of activities that are alive.
 */
public final class DramaRankingsController {
    private static final DramaRankingsController INSTANCE = new DramaRankingsController();
    public final HashSet<Object> activeActivities = new HashSet<>();

    public static DramaRankingsController instance() {
        return INSTANCE;
    }
}
