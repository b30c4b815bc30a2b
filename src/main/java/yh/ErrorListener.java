package yh;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player's analytics collector as the release path sees it: it stamps events with the
 * current time and dispatches them to its listeners, which are released after the last event.
 */
public class ErrorListener {
    public final Listeners listeners = new Listeners();
    /** The track events are currently reported for. */
    public final Control control = new Control();

    public static final class Control {
        public Object current;
    }

    public EventContext createEventContext(Object track) {
        return new EventContext(track);
    }

    public EventContext currentEventContext() {
        return createEventContext(control.current);
    }

    /** Dispatches event for context, stamped with the current time. */
    public void dispatch(EventContext context, int eventId, Object event) {
        dispatch(currentEventTime(), eventId, event);
    }

    public long currentEventTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public void dispatch(long eventTime, int eventId, Object event) {
        listeners.send(eventTime, eventId, event);
    }

    /** The listener set; after release it delivers nothing more. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();
        public boolean released;

        public void send(long eventTime, int eventId, Object event) {
            if (released) {
                return;
            }
            for (Receiver receiver : receivers) {
                receiver.onEvent(eventTime, eventId, event);
            }
        }

        public void release() {
            released = true;
            receivers.clear();
        }
    }

    public interface Receiver {
        void onEvent(long eventTime, int eventId, Object event);
    }
}
