package state;

import java.util.concurrent.ConcurrentHashMap;

// Boolean flags by key.
public class FlagRegistry {
    private final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public void setFlag(String key, Boolean value) {
        flags.put(key, value);
    }

    public boolean getFlag(String key) {
        Boolean value = flags.get(key);
        return value != null && value;
    }
}
