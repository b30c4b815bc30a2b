/*
 * Read-only iterator base: next delegates to nextElement, and remove always throws
 * UnsupportedOperationException.
 */
package b;

import app.core.ElementIterator;

public abstract class v5_2 implements ElementIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return nextElement();
    }
}
