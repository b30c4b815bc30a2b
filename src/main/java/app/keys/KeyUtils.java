package app.keys;

// Builds cache keys from their parts.
public final class KeyUtils {
    private KeyUtils() {
    }

    // The prefix and suffix joined by "_"; a missing part is left out.
    public static String combine(String prefix, String suffix) {
        if (prefix == null || prefix.isEmpty()) {
            return suffix == null ? "" : suffix;
        }
        if (suffix == null || suffix.isEmpty()) {
            return prefix;
        }
        return prefix + "_" + suffix;
    }
}
