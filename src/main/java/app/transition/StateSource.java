package app.transition;

/**
 * What a state change happened on.
 */
public interface StateSource {
}
