package events;

/** Sends an element to a receiver. */
public interface EventChannel extends EventSource {
    void send(EventReceiver receiver, Object element);
}
