package core;

/**
 * Marker of a component-factory role.
 */
public interface ComponentFactory {
}
