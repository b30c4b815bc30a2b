package adevents;

/** Marker for receivers of ad form events. */
public interface AdFormListener {
}
