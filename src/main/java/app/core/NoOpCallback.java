package app.core;

/**
 * The implementation of {@link DefaultCallbacks} which does nothing.
 */
public final class NoOpCallback implements DefaultCallbacks {}
