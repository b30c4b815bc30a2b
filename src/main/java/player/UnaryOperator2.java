package player;

/**
 * Replaces a player state value with the one it was made with.
 */
public final class UnaryOperator2 {
    public final int value;

    public UnaryOperator2(int value) {
        this.value = value;
    }

    public final int apply(int previous) {
        return this.value;
    }
}
