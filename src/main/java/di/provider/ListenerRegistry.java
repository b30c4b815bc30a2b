/*
 * Keeps handlers in a map from event class to a handler-to-executor map. The only method shown,
 * addListener, always files handlers under SubscribedEvent.class and records which executor each
 * one uses. addListener is synchronized, so two callers cannot both create the inner map.
 */
package di.provider;

import app.dispatch.DefaultDispatcher;
import app.events.SubscribedEvent;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import subscription.EventHandler;
import subscription.EventSource;
import subscription.Subscriber;

/** Registry of event handlers and the executors they run on. */
public final class ListenerRegistry implements Subscriber, EventSource {
    public final HashMap<Class<?>, ConcurrentHashMap<EventHandler, Executor>>
            listenersByType = new HashMap<Class<?>, ConcurrentHashMap<EventHandler, Executor>>();

    public ArrayDeque pendingQueue = new ArrayDeque<>();

    public final DefaultDispatcher dispatcher;

    public ListenerRegistry() {
        this.dispatcher = DefaultDispatcher.INSTANCE;
    }

    public final synchronized void addListener(Executor executor, EventHandler listener) {
        // If executor is null this throws NullPointerException, so nothing gets stored.
        executor.getClass();
        if (!listenersByType.containsKey(SubscribedEvent.class)) {
            listenersByType.put(
                    SubscribedEvent.class, new ConcurrentHashMap<EventHandler, Executor>());
        }
        // Adding the same listener again replaces its executor. A null listener makes
        // ConcurrentHashMap throw.
        listenersByType.get(SubscribedEvent.class).put(listener, executor);
    }
}
