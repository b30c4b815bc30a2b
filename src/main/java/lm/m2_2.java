package lm;

import java.util.AbstractList;
import java.util.Arrays;

/** An immutable list over an array; f is the shared empty list. */
public class m2_2<E> extends AbstractList<E> {
    public static final m2_2<Object> f = new m2_2<>(new Object[0]);

    private final Object[] items;

    public m2_2(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(items, items.length);
    }
}
