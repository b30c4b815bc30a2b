package channels;

/** A scope tied to an activity that events are sent into. */
public interface ActivityScope {
}
