package app.supply;

/**
 * Supplies a value on demand; its type is up to the implementation.
 */
public interface ValueSupplier {
    Object getValue();
}
