package common;

import java.util.Iterator;

// Errors of unexpected input.
public final class Failures {
    private Failures() {
    }

    public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
