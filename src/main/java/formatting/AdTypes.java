package formatting;

/** Builds a log text that wraps a number in a prefix and a suffix. */
public final class AdTypes {
    private AdTypes() {
    }

    /** The prefix, the value and the suffix, in that order. */
    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
