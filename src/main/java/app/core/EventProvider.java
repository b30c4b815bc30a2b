/*
 * Supplies an Event on request through a single method.
 */
package app.core;

public interface EventProvider {
    Event provideEvent();
}
