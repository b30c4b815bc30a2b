package app.text;

/** Starts a builder with prefix + value + suffix. */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder builderOf(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
