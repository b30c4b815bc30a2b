package eventapi;

/** Marker of the callbacks that take an activity's result event. */
public interface EventCallback {
}
