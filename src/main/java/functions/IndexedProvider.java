package functions;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies a value of its owner; index selects which. A named log handler (one built from
 * a name, such as an ad state's logger) supplies its name, used as its log tag.
 */
public final class IndexedProvider implements Function0<Object> {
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
}
