package app.support;

/**
 * Marker of a callback role.
 */
public interface Callback {
}
