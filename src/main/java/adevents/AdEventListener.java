package adevents;

/** Marker for receivers of ad events. */
public interface AdEventListener {
}
