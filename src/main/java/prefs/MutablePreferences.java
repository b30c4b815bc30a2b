package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preferences being edited: key to value.
 */
public final class MutablePreferences {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
