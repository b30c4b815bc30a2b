package app.ads.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publish/subscribe bus: subscribers register for an event class and receive posted events of it.
 */
public final class EventBus {
    public static volatile EventBus defaultInstance;
    public final GlobalSettingsBuilder settings;
    public final Map<Class<?>, List<Subscriber>> subscribers = new HashMap<>();

    public interface Subscriber {
        void onEvent(Object event);
    }

    public EventBus(GlobalSettingsBuilder settings) {
        this.settings = settings;
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus(new GlobalSettingsBuilder());
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Class<?> eventType, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(eventType, list);
        }
        list.add(subscriber);
    }

    public synchronized void unregister(Subscriber subscriber) {
        for (List<Subscriber> list : subscribers.values()) {
            list.remove(subscriber);
        }
    }

    public void post(Object event) {
        List<Subscriber> targets;
        synchronized (this) {
            List<Subscriber> list = subscribers.get(event.getClass());
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (Subscriber subscriber : targets) {
            subscriber.onEvent(event);
        }
    }
}
