package app.messaging;

import java.util.LinkedHashSet;

// State shared by a service and its callbacks: the object it works on, the handler callbacks run
// on, the routing callback and output sink of audio, and the registered listeners.
public class MessagingServiceState {
    public Object target;
    public Object handler;
    public Object routingCallback;
    public Object sinkHolder;
    public Object listeners = new LinkedHashSet<Object>();

    public MessagingServiceState(Object target) {
        this.target = target;
    }
}
