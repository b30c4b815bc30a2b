package app.core;

import java.util.Iterator;

/**
 * Small string helpers for log and error messages: each joins a prefix and a value.
 */
public final class LogFormatter {
    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String j(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static void appendValue(StringBuilder builder, String before, Object value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }

    public static StringBuilder buildWaitMessage(long value, String before, String after) {
        StringBuilder builder = new StringBuilder(before);
        builder.append(value);
        builder.append(after);
        return builder;
    }

    /** The error thrown when an iterator that must be exhausted still has an element. */
    public static RuntimeException buildError(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    /** Joins a host and a path with exactly one '/' between them. */
    public static String join(String host, String path) {
        if (path == null || path.isEmpty()) {
            return host;
        }
        if (host == null || host.isEmpty()) {
            return path;
        }
        boolean hostSlash = host.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (hostSlash && pathSlash) {
            return host + path.substring(1);
        }
        return hostSlash || pathSlash ? host + path : host + "/" + path;
    }

    /** The URL of path on host. */
    public static String formatUrl(String host, String path) {
        return join(host, path);
    }

    /** Appends the value and then the suffix to the builder, and returns its text. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
