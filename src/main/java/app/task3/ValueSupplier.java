/*
 * Supplies one untyped value; CacheFactory passes one into each holder it builds.
 */
package app.task3;

public interface ValueSupplier {
    Object get();
}
