package suppliers;

/** Supplies a value. */
public interface Supplier {
    Object get();
}
