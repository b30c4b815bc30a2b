package text;

// Small string helpers.
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concatAround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
