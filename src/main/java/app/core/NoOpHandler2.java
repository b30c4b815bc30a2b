package app.core;

/**
 * The implementation of {@link NoOpMarker} which does nothing.
 */
public final class NoOpHandler2 implements NoOpMarker {}
