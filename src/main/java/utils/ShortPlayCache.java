package utils;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory handoff of objects between screens, by key.
 */
public final class ShortPlayCache {
    private static volatile ShortPlayCache instance;
    public final Map<String, Object> map = new HashMap<>();

    public static ShortPlayCache getInstance() {
        if (instance == null) {
            synchronized (ShortPlayCache.class) {
                if (instance == null) {
                    instance = new ShortPlayCache();
                }
            }
        }
        return instance;
    }

    public void put(Object value, String key) {
        map.put(key, value);
    }
}
