package app.store;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable name to bytes metadata of a cached resource.
 */
public final class RecordMetadata {
    public static final RecordMetadata EMPTY = new RecordMetadata(Collections.emptyMap());
    public final Map<String, byte[]> values;

    public RecordMetadata(Map<String, byte[]> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public RecordMetadata withMutations(RecordMutations mutations) {
        Map<String, byte[]> merged = new HashMap<>(values);
        merged.putAll(mutations.edited);
        return new RecordMetadata(merged);
    }

    public byte[] get(String name) {
        return values.get(name);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RecordMetadata)) {
            return false;
        }
        Map<String, byte[]> other = ((RecordMetadata) o).values;
        if (other.size() != values.size()) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : values.entrySet()) {
            if (!Arrays.equals(entry.getValue(), other.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<String, byte[]> entry : values.entrySet()) {
            hash += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
        }
        return hash;
    }
}
