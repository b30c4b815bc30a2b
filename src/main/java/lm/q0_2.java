package lm;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.Collection;

/**
 * Immutable list helpers: w and y make builders, A copies an array or collection.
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

    /** Hands the collected details on; nothing is kept. */
    public static void z(Object details) {
    }
}
