/*
 * Marker interface that inherits everything from AdComponentProvider and declares no members.
 */
package app.core;

public interface CompositeListener extends AdComponentProvider {}
