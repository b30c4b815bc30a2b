package app.cache;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Values to set in an EntryMetadata, stored as bytes: longs big-endian, strings as UTF-8.
 */
public final class MetadataMutations {
    public final Map<String, byte[]> edited = new HashMap<>();

    public MetadataMutations put(long value, String name) {
        edited.put(name, ByteBuffer.allocate(8).putLong(value).array());
        return this;
    }

    public MetadataMutations put(String value, String name) {
        edited.put(name, value.getBytes(StandardCharsets.UTF_8));
        return this;
    }
}
