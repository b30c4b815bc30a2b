package textutil;

/**
 * Joins values into text.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
