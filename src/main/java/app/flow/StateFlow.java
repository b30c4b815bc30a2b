package app.flow;

import java.util.concurrent.CopyOnWriteArrayList;

/** A value that listeners watch; updateState sets it when the expected value matches (or is null). */
public class StateFlow {
    public interface Listener {
        void onState(Object value);
    }

    private Object value;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public StateFlow(Object initial) {
        this.value = initial;
    }

    public synchronized Object getValue() {
        return value;
    }

    public boolean updateState(Object expected, Object update) {
        synchronized (this) {
            if (expected != null && !expected.equals(value)) {
                return false;
            }
            if (update == null ? value == null : update.equals(value)) {
                return true;
            }
            value = update;
        }
        for (Listener listener : listeners) {
            listener.onState(update);
        }
        return true;
    }
}
