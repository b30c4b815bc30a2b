package app.core;

/**
 * StringBuilder helpers for building log messages.
 */
public final class Strings {
    public static StringBuilder builder(String first, Object value, String after) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(after);
        return builder;
    }

    /** A builder starting with the given text. */
    public static StringBuilder toBuilder(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder builderOf(String first, Object value, String after) {
        return builder(first, value, after);
    }

    public static String appendAndBuild(Object value, String after, StringBuilder builder) {
        builder.append(value);
        builder.append(after);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, Object first, String middle, Object last) {
        builder.append(first);
        builder.append(middle);
        builder.append(last);
        return builder.toString();
    }

    public static String concat(int first, int second, String before, String middle) {
        return before + first + middle + second;
    }

    public static String join(Object first, Object second, String separator) {
        return first + separator + second;
    }

    public static void appendValues(Object first, Object second, String beforeFirst, String beforeSecond, StringBuilder builder) {
        builder.append(beforeFirst);
        builder.append(first);
        builder.append(beforeSecond);
        builder.append(second);
    }
}
