package yh;

/**
 * Context of one player event: the track it belongs to.
 */
public class EventContext {
    public final Object track;

    public EventContext(Object track) {
        this.track = track;
    }
}
