package state;

/**
 * A plain mutable holder with public fields and no synchronization or checks.
 */
public final class CounterState {

    /** Counter value */
    public int count;

    /** Whether enabled */
    public boolean enabled;
}
