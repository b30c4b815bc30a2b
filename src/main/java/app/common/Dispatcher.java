package app.common;

import java.util.function.Consumer;

/**
 * Hands a value to a consumer only when there is one.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static <T> void applyIfPresent(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
