package app.core;

/** Provides an object for an index. */
public interface IndexedProvider {
    Object provide(int objectIndex);
}
