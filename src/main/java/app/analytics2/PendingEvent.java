/*
 * Holds one event name and its parameter map while BaseTrackHandler queues it before
 * initialisation.
 */
package app.analytics2;

import java.util.Map;

public final class PendingEvent {

    public final String name;
    public final Map params;

    public PendingEvent(String name, Map params) {
        this.name = name;
        this.params = params;
    }

}
