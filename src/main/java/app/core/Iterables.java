package app.core;

import java.util.Iterator;

public final class Iterables {
    /** The error for a collection that was required to be empty but has an element. */
    public static IllegalArgumentException unexpectedElement(Iterator<?> iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
