package inject;

/** Supplies a dependency; implementers override get() or provide(). */
public interface Provider {
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
