package listeners;

import java.util.ArrayList;

/** The registered config listeners, in registration order. */
public class ListenerRegistry {
    public final ArrayList<ConfigListener> items = new ArrayList<>();

    public synchronized void register(ConfigListener listener) {
        if (!items.contains(listener)) {
            items.add(listener);
        }
    }

    public synchronized void unregister(ConfigListener listener) {
        items.remove(listener);
    }
}
