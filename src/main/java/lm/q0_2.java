package lm;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.Collection;

/**
 * Immutable list helpers: w and y make builders, A and z copy an array or collection, D holds one
 * element.
 */
public final class q0_2 {
    public static l0_2 w() {
        return new l0_2();
    }

    public static l0_2 y(int expectedSize) {
        return new l0_2();
    }

    public static ImmutableList<Object> A(Object source) {
        if (source instanceof Object[]) {
            return ImmutableList.copyOf(Arrays.asList((Object[]) source));
        }
        return ImmutableList.copyOf((Collection<?>) source);
    }

    /** Copies an array or collection into an immutable list, as A does. */
    public static ImmutableList<Object> z(Object source) {
        return A(source);
    }

    /** An immutable list of the one element. */
    public static ImmutableList<Object> D(Object element) {
        return ImmutableList.of(element);
    }
}
