package app.async;

import android.content.Context;

import java.io.File;

/**
 * String and hash helpers; an instance also carries a download's target file, cache folder and
 * context.
 */
public final class HashHelper {
    public final int kind;
    public File file;
    public File cache;
    public Context context;

    public HashHelper(int kind) {
        this.kind = kind;
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String format(Object... parts) {
        return concat(parts);
    }

    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder concatToBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String prefixKey(String prefix, String key) {
        return prefix + key;
    }

    /** Appends the separator when the builder already holds text, then the value. */
    public static String buildString(StringBuilder builder, String separator, String value) {
        if (builder.length() > 0) {
            builder.append(separator);
        }
        builder.append(value);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildMessage(int first, int second, String label1, String label2, String label3) {
        return label1 + first + label2 + second + label3;
    }

    public static void appendParams(StringBuilder builder, Object first, String label1, Object second, String label2) {
        builder.append(first).append(label1).append(second).append(label2);
    }

    /** A hash-set capacity that holds size elements without growing. */
    public static int capacityFor(int size, int a, int b, int c) {
        if (size < b) {
            return size + c;
        }
        return (int) ((float) size / 0.75f + 1.0f);
    }

    public static int combine(int hash, int multiplier, long value) {
        return hash * multiplier + Long.hashCode(value);
    }
}
