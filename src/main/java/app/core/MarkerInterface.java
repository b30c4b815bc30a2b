/*
 * Empty marker interface with no methods.
 */
package app.core;

public interface MarkerInterface {
}
