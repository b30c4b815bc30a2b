package flow;

import cleanup.Disposable;
import java.io.Closeable;
import java.io.IOException;

/** Builds and tears down value flows. */
public final class Flows {
    private Flows() {
    }

    public static MutableValueFlow mutable(Object initial) {
        return new MutableValueFlow(initial);
    }

    /**
     * Shares upstream as a read-only value flow within scope. A value-flow upstream is read
     * through; any other upstream shows initial.
     */
    public static ReadOnlyValueFlow stateIn(Object upstream, Object scope, Sharing started, Object initial) {
        if (upstream instanceof ValueHolder) {
            ValueHolder source = (ValueHolder) upstream;
            return source::getValue;
        }
        return () -> initial;
    }

    /** Disposes a held resource. */
    public static void release(Object resource) {
        if (resource instanceof Disposable) {
            ((Disposable) resource).dispose();
        }
    }

    /** Closes a held stream or channel. */
    public static void close(Object resource) {
        if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (IOException ignored) {
            }
        }
    }
}
