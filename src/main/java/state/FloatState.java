package state;

/**
 * A mutable holder with no checks; value may be NaN or infinite.
 */
public final class FloatState {

    /** Float value */
    public float value;

    /** Whether enabled */
    public boolean enabled;
}
