/*
 * Declares one method that returns a value of unspecified type each time it is called.
 */
package app.core;

public interface ValueSupplier {
    Object get();
}
