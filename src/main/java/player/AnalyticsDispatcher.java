package player;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import callbacks.Notifier;

/**
 * Where the engine's analytics events go: each event gets a stamp of its own, then is handed to
 * every listener.
 */
public class AnalyticsDispatcher {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger lastStamp = new AtomicInteger();

    public int createEventStamp() {
        return lastStamp.incrementAndGet();
    }

    public void sendEvent(int eventStamp, int eventFlag, Notifier event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
