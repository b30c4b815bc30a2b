package jobs;

import java.util.LinkedHashMap;

// Builds WorkData; put takes the value first, then its key.
public final class WorkDataBuilder {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public WorkDataBuilder put(Object value, String key) {
        values.put(key, value);
        return this;
    }

    public WorkData build() {
        return new WorkData(values);
    }
}
