package events;

/** Receives a component's events. */
public interface EventSink {
    void onEvent(int type, String name, String value);
}
