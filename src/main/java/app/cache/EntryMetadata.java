package app.cache;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Immutable name to bytes metadata of a cache entry.
 */
public final class EntryMetadata {
    public static final EntryMetadata EMPTY = new EntryMetadata(Collections.emptyMap());
    public final Map<String, byte[]> values;

    public EntryMetadata(Map<String, byte[]> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public EntryMetadata withMutations(MetadataMutations mutations) {
        Map<String, byte[]> merged = new HashMap<>(values);
        merged.putAll(mutations.edited);
        return new EntryMetadata(merged);
    }

    public byte[] get(String name) {
        return values.get(name);
    }

    public Set<Map.Entry<String, byte[]>> entrySet() {
        return values.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EntryMetadata)) {
            return false;
        }
        Map<String, byte[]> other = ((EntryMetadata) o).values;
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
