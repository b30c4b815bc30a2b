package app.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** Iterates over a snapshot of a set, so the set may change while it is walked. */
public final class CompactSetIterator implements Iterator<Object> {
    private final ArrayList<Object> items;
    private int index;

    public CompactSetIterator(Collection<?> set) {
        this.items = new ArrayList<>(set);
    }

    @Override
    public boolean hasNext() {
        return index < items.size();
    }

    @Override
    public Object next() {
        return items.get(index++);
    }
}
