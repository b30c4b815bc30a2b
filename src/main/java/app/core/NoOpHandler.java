/*
 * Implements EventHandler with no members of its own.
 */
package app.core;

public final class NoOpHandler implements EventHandler {
}
