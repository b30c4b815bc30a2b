package lm;

import com.google.common.collect.ImmutableSet;

/** Immutable set helpers: C makes a set of six or more elements. */
public final class g1_2 {
    private g1_2() {
    }

    @SafeVarargs
    public static <E> ImmutableSet<E> C(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        return ImmutableSet.of(e1, e2, e3, e4, e5, e6, others);
    }
}
