package app.core;

/** Supplies an object. */
public interface ObjectSupplier {
    Object get();
}
