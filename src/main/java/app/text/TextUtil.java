package app.text;

/** Text helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** prefix + value + suffix. */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
