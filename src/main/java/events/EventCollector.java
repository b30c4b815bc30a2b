package events;

import queue.QueueTracker;

/** Collects a player's events; keeps the tracker of its media period queue. */
public class EventCollector {
    public final QueueTracker queueTracker;
    public Object player;

    public EventCollector(QueueTracker queueTracker) {
        this.queueTracker = queueTracker;
    }
}
