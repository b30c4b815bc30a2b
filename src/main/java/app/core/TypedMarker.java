package app.core;

/**
 * Interface that adds no methods to TypedComponent.
 */
public interface TypedMarker extends TypedComponent
{
}
