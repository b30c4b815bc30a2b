package events;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posts app events to the subscribers registered with it; the default instance is app-wide. A
 * dispatcher made for one media period also carries its window index, period id and handler.
 */
public class EventDispatcher {
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventDispatcher DEFAULT = new EventDispatcher(null, 0, null);

    public final Handler handler;
    public final int index;
    public final Object id;
    public final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public EventDispatcher(Handler handler, int index, Object id) {
        this.handler = handler;
        this.index = index;
        this.id = id;
    }

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }

    /** Delivers a queued post: a runnable is run, anything else is posted as an event. */
    public void deliver(Object pending) {
        if (pending instanceof Runnable) {
            ((Runnable) pending).run();
        } else {
            post(pending);
        }
    }
}
