package events;

/** Marker for receivers of a component's events. */
public interface EventSink {
}
