package statestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An immutable map of state values by key; equal when the maps are equal. */
public class KeyedState {
    public static final KeyedState EMPTY = new KeyedState(Collections.emptyMap());

    public final Map<Object, Object> values;

    public KeyedState(Map<?, ?> values) {
        this.values = Collections.unmodifiableMap(new HashMap<Object, Object>(values));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyedState && values.equals(((KeyedState) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
