package lists;

import java.util.ArrayList;

/** A list with its initial capacity. */
public final class TypedContainer<T> extends ArrayList<T> {
    public TypedContainer(int initialCapacity) {
        super(initialCapacity);
    }
}
