/*
 * A marker interface that adds no members to BaseListener.
 */
package app.core;

public interface ScopedListener extends BaseListener {
}
