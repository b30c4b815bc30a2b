package strings;

/** Builders for log lines of the form prefix + number + suffix. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder withNumber(int number, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder;
    }
}
