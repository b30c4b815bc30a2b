package transport;

import delivery.EventPriority;

/** The context events are sent in: the backend's name and the events' priority. */
public final class RequestBuilder {
    public final String backendName;
    public final EventPriority priority;

    public RequestBuilder(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same context with another priority. */
    public final RequestBuilder withPriority(EventPriority priority) {
        return new RequestBuilder(backendName, priority);
    }
}
