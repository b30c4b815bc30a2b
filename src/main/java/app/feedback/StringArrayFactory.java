/*
 * Allocates a String array of the requested length for IntFunction callers.
 */
package app.feedback;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
