package functions;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies a value of its owner; index selects which.
 */
public final class IndexedProvider implements Function0<Object> {
    public final Owner owner;
    public final int index;

    public interface Owner {
        Object provide(int index);
    }

    public IndexedProvider(Owner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return owner.provide(index);
    }
}
