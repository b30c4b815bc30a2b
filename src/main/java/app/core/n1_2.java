package app.core;

/**
 * String building helpers under their short class name.
 */
public final class n1_2 {
    private n1_2() {
    }

    /** A builder holding prefix, value and suffix, to append more to. */
    public static StringBuilder v(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Appends prefix, value and suffix to the builder. */
    public static void C(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }
}
