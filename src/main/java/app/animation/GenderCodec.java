package app.animation;

/**
 * Helpers for the app's int-coded enums: values run 1..n, each value's ordinal (and code) is
 * value - 1.
 */
public final class GenderCodec {
    private GenderCodec() {
    }

    /** The values of an enum of {@code count} entries: 1..count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] getStyleOptions(int count) {
        return values(count);
    }

    public static int[] progressModes(int count) {
        return values(count);
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("unset enum value");
        }
        return value - 1;
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    public static int level(int value) {
        return ordinal(value);
    }

    public static int rank(int value) {
        return ordinal(value);
    }

    public static int toCode(int value) {
        return ordinal(value);
    }

    public static int getStyleCode(int value) {
        return ordinal(value);
    }
}
