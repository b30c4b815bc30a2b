package player;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an ad player's events, with their arguments, to the listeners registered for them.
 */
public class AdEventEmitter {
    /** Hears the events of one ad player. */
    public interface Listener {
        void onEvent(Object event, Object[] args);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void emit(Object event, Object... args) {
        List<Listener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (Listener listener : targets) {
            listener.onEvent(event, args);
        }
    }
}
