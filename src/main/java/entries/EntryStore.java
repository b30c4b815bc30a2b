package entries;

import java.util.HashMap;

// Cache entries by key.
public class EntryStore {
    private final HashMap<String, Object> entries = new HashMap<>();

    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, Object entry) {
        entries.put(key, entry);
    }
}
