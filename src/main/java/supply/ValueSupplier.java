package supply;

// Supplies a value.
public interface ValueSupplier {
    Object supply();
}
