package events;

/** Marker for sources of events. */
public interface EventSource {
}
