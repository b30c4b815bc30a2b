package support;

import android.graphics.Outline;

/**
 * Makes empty outlines, and joins strings in the shapes the callers build their messages.
 */
public final class Outlines {
    private Outlines() {
    }

    public static Outline create() {
        return new Outline();
    }

    /** The parts joined in order; null parts are written as "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends the text and then the value to builder, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String text, Object value) {
        return builder.append(text).append(value).toString();
    }

    /** Appends each part to builder, in order. */
    public static void appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
    }
}
