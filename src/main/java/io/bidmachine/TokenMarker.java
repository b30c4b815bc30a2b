package io.bidmachine;

/**
 * Marker interface with no members. It declares no methods to implement.
 */
public interface TokenMarker {
}
