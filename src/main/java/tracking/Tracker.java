package tracking;

import java.util.HashMap;

import app.tracking.AdListenerRegistry;

/**
 * Reports that an item was shown, by its key.
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public final void track(String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        AdListenerRegistry.getInstance().sendEvent("item_shown", map);
    }
}
