package core;

/**
 * Joins values into text.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
