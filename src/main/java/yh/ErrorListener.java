package yh;

import android.util.SparseArray;

/**
 * Player event collector: stamps each event with the context it happened in and passes it to its listeners.
 */
public class ErrorListener {
    /** The listeners the events go to. */
    public interface Listeners {
        void sendEvent(int eventFlag, Object event);

        void release();
    }

    /** Holds the track the player is on. */
    public static class Control {
        public Object current;
    }

    public final Control control = new Control();
    public Listeners listeners;
    private final SparseArray<EventContext> eventContexts = new SparseArray<>();

    public EventContext createEventContext(Object track) {
        return new EventContext(track);
    }

    public EventContext currentEventContext() {
        return createEventContext(control.current);
    }

    public EventContext currentEventTime() {
        return currentEventContext();
    }

    public void dispatch(EventContext eventContext, int eventFlag, Object event) {
        eventContexts.put(eventFlag, eventContext);
        if (listeners != null) {
            listeners.sendEvent(eventFlag, event);
        }
    }
}
