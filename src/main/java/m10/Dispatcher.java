package m10;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands a value to a setter only when there is one. */
public final class Dispatcher {
    private Dispatcher() {
    }

    @SuppressWarnings("unchecked")
    public static void setIfPresent(Object value, Object setter) {
        if (value == null) {
            return;
        }
        if (setter instanceof Consumer) {
            ((Consumer<Object>) setter).accept(value);
        } else if (setter instanceof Function1) {
            ((Function1<Object, ?>) setter).invoke(value);
        }
    }
}
