package app.core;

import java.util.Iterator;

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

    /** The next element of an iterator over values that can only be thrown. */
    public static Throwable g(Iterator<?> iterator) {
        return (Throwable) iterator.next();
    }
}
