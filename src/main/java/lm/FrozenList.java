package lm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** An unmodifiable copy of a list; later changes to the source do not show through. */
public final class FrozenList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> items;

    private FrozenList(List<E> items) {
        this.items = items;
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> source) {
        if (source instanceof FrozenList) {
            @SuppressWarnings("unchecked")
            FrozenList<E> frozen = (FrozenList<E>) source;
            return frozen;
        }
        return new FrozenList<>(Collections.unmodifiableList(new ArrayList<E>(source)));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
