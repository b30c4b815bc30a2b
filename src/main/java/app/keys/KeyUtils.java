package app.keys;

// Builds keys from their parts: a play item's key is its drama's id, the base id with its source.
public final class KeyUtils {
    private KeyUtils() {
    }

    // The prefix and suffix joined as app.codec.IdCodec joins an id and its source; a missing part is left out.
    public static String combine(String prefix, String suffix) {
        if (prefix == null || prefix.isEmpty()) {
            return suffix == null ? "" : suffix;
        }
        if (suffix == null || suffix.isEmpty()) {
            return prefix;
        }
        return prefix + app.codec.IdCodec.SEPARATOR + suffix;
    }
}
