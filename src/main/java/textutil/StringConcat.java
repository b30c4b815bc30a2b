package textutil;

/**
 * Finishes a builder with more parts.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
