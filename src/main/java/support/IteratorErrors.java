package support;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * The error thrown when an iteration finds its collection changed.
 */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static RuntimeException fromNext(Iterator<?> iterator) {
        return new ConcurrentModificationException("Collection changed while iterating: " + iterator);
    }
}
