package text;

// Starts a builder with two parts joined.
public final class TextJoin {
    private TextJoin() {
    }

    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
