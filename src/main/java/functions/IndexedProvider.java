package functions;

import app.pool.util.ObjectFactory;
import app.task3.ValueSupplier;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies a value of its owner; index selects which. A named log handler (one built from
 * a name, such as an ad state's logger) supplies its name, used as its log tag.
 */
public final class IndexedProvider implements Function0<Object>, ValueSupplier, ObjectFactory {
    public final Object owner;
    public final int index;

    public interface Owner {
        Object provide(int index);
    }

    public IndexedProvider(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (owner instanceof Owner) {
            return ((Owner) owner).provide(index);
        }
        if (owner instanceof app.util.AdTaskHandler) {
            return ((app.util.AdTaskHandler) owner).primary;
        }
        throw new IllegalStateException("No value " + index + " for " + owner.getClass().getName());
    }

    /** The same value as invoke, for callers that take a supplier. */
    @Override
    public Object get() {
        return invoke();
    }

    /** The same value as invoke, for a pool creating its items. */
    @Override
    public Object create() {
        return invoke();
    }
}
