/*
 * An EventSource implementation with no state or behaviour.
 */
package di.provider;

import subscription.EventSource;

public final class DefaultComponent implements EventSource {
}
