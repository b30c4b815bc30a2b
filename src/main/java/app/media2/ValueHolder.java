package app.media2;

import app.media2.y_2;

/**
 * Concrete implementation holding a single integer value.
 */
public final class ValueHolder implements y_2 {
    /**
     * Final and set once in the constructor.
     */
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
