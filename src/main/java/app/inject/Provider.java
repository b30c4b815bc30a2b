package app.inject;

/** Provides an instance. */
public interface Provider {
    Object get();
}
