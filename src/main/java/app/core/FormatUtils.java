package app.core;

public final class FormatUtils {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
