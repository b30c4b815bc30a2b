package jobs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Input values of a job, by key.
public final class WorkData {
    public final Map<String, Object> values;

    WorkData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
