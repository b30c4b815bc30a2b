package text;

// Starts a builder with a prefix, a value and a suffix.
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder start(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
