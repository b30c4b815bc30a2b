/*
 * Declares a callback that gets a listener key and the FlagSet of events gathered for it.
 */
package app.core2;

import flags.FlagSet;

public interface EventListener {
    void onEvent(Object listener, FlagSet event);
}
