package lm;

import java.util.ArrayList;

/** Builds an immutable list: c adds one element, g builds. */
public class l0_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public l0_2 c(Object element) {
        if (element == null) {
            throw new NullPointerException("element is null");
        }
        items.add(element);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> m2_2<E> g() {
        return items.isEmpty() ? (m2_2<E>) m2_2.f : new m2_2<>(items.toArray());
    }

    /** Adds every element of the values. */
    public l0_2 e(Iterable<?> values) {
        for (Object element : values) {
            c(element);
        }
        return this;
    }
}
