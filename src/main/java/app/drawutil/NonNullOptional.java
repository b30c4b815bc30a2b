/*
 * Wraps an optional value that can never be null once given: the one-argument constructor rejects
 * null, the empty constructor gives an absent value, and get throws NoSuchElementException when
 * nothing is present.
 */
package app.drawutil;

import java.util.NoSuchElementException;

public final class NonNullOptional {
    public final Object value;

    public NonNullOptional() {
        this.value = null;
    }

    public NonNullOptional(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public final Object get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public final boolean isPresent() {
        return value != null;
    }
}
