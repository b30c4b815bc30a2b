package events;

/** Marker for receivers of events sent through a channel. */
public interface EventReceiver {
}
