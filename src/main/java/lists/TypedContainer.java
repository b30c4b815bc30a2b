package lists;

import java.util.ArrayList;

/** A list with its initial capacity. */
public final class TypedContainer extends ArrayList<Object> {
    public TypedContainer(int initialCapacity) {
        super(initialCapacity);
    }
}
