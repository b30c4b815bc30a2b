package splitting;

/**
 * Splits text: whether empty pieces are dropped and pieces trimmed.
 */
public final class TextSplitter {
    public final SplitStrategy strategy;
    public final boolean omitEmptyStrings;
    public final int limit;

    public TextSplitter(SplitStrategy strategy, boolean omitEmptyStrings, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.limit = limit;
    }
}
