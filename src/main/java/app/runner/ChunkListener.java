package app.runner;

import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch3.WindowInfo;
import playback.EventContext;

/** Sends the player's events, with the context of the window they happened in, to its listeners. */
public class ChunkListener {
    public interface Listener {
        void onEvent(EventContext context, int eventFlag, IndexedEvent event);
    }

    /** Where playback is: current is the window playing now. */
    public static class Control {
        public Object current;
    }

    public final Control control = new Control();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventContext createEventContext(WindowInfo window) {
        return new EventContext(window);
    }

    public void dispatch(EventContext context, int eventFlag, IndexedEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(context, eventFlag, event);
        }
    }
}
