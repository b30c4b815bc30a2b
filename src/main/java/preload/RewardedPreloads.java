package preload;

import java.util.HashMap;
import java.util.Map;

/** The rewarded preload queues by ad unit id. */
public final class RewardedPreloads {
    private static final Map<String, PreloadQueue> QUEUES = new HashMap<>();

    private RewardedPreloads() {
    }

    public static synchronized PreloadQueue find(String unitId) {
        return QUEUES.get(unitId);
    }

    public static synchronized PreloadQueue start(String unitId) {
        PreloadQueue queue = QUEUES.get(unitId);
        if (queue == null) {
            queue = new PreloadQueue();
            QUEUES.put(unitId, queue);
        }
        return queue;
    }
}
