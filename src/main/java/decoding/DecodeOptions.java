package decoding;

/**
 * Options a decoded resource is read with.
 */
public final class DecodeOptions {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();

    public final Object get(String key) {
        return this.values.get(key);
    }
}
