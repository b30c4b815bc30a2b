package app.storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Values attached to a request, each under its key (usually the value's class); immutable.
public final class Tags {
    public static final Tags EMPTY = new Tags(Collections.emptyMap());

    private final Map<Object, Object> values;

    private Tags(Map<Object, Object> values) {
        this.values = values;
    }

    // A copy with value set under key; a null value removes the key.
    public Tags plus(Object key, Object value) {
        Map<Object, Object> copy = new HashMap<>(values);
        if (value == null) {
            copy.remove(key);
        } else {
            copy.put(key, value);
        }
        return new Tags(Collections.unmodifiableMap(copy));
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
