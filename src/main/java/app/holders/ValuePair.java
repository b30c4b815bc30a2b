package app.holders;

/**
 * Two values.
 */
public final class ValuePair {
    public final Object primary;
    public final Object secondary;

    public ValuePair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
