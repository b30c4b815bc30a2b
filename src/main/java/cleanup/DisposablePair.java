package cleanup;

/**
 * Two resources released together.
 */
public final class DisposablePair {
    public final Object first;
    public final Object second;

    public DisposablePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
