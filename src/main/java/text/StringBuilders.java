package text;

// Builders of log lines: a prefix, a number, then a suffix to be followed by more.
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder withInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder withLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
