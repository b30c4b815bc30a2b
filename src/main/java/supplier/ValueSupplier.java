package supplier;

/** Gives a value. */
public interface ValueSupplier {
    Object resolveValue();
}
