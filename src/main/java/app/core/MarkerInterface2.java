/*
 * Interface that adds no methods of its own to Marker.
 */
package app.core;

public interface MarkerInterface2 extends Marker
{
}
