/*
 * Interface extending BaseEventListener with no members of its own.
 */
package app.core;

public interface ExtendedEventListener extends BaseEventListener {
}
