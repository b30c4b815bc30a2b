package preferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A snapshot of a preferences store.
 */
public final class Preferences {
    private final Map<PreferencesKey, Object> values;

    public Preferences(Map<PreferencesKey, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public final Map<PreferencesKey, Object> asMap() {
        return Collections.unmodifiableMap(this.values);
    }
}
