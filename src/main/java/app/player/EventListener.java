package app.player;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ListenerEvent;

/**
 * The player's analytics collector: it tracks the queue of media periods and sends each event, with
 * its time, to every registered analytics listener.
 */
public class EventListener {
    /** The media periods of the playing queue. */
    public static class QueueTracker {
        public Object queue;
        public Object playingPeriod;
        public Object readingPeriod;
        public Object currentPeriod;
        public Object period;

        /** The timeline the queue info was last brought up to date with. */
        public Object timeline;

        public Object getCurrentPeriodId() {
            return currentPeriod;
        }

        public void updateQueueInfo(Object timeline) {
            this.timeline = timeline;
        }
    }

    /** Holds the period events are currently reported for. */
    public static class Control {
        public Object current;
    }

    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    public final QueueTracker queueTracker = new QueueTracker();
    public final Control control = new Control();
    public Object player;
    public Object analytics;

    public EventTimeInfo createEventContext(Object mediaPeriodId) {
        return EventTimeInfo.now(mediaPeriodId);
    }

    public EventTimeInfo createEventTime(Object mediaPeriodId) {
        return createEventContext(mediaPeriodId);
    }

    /** Events that are no ListenerEvent carry nothing to deliver and are dropped. */
    public void dispatch(EventTimeInfo eventTime, int eventFlag, Object event) {
        if (!(event instanceof ListenerEvent)) {
            return;
        }
        for (Object listener : listeners) {
            ((ListenerEvent) event).invoke(listener);
        }
    }

    public void sendEvent(EventTimeInfo eventTime, int eventFlag, Object event) {
        dispatch(eventTime, eventFlag, event);
    }

    public Object lastLoadData;
    public Exception lastLoadError;

    /** Keeps the latest format change; listeners read it through the events sent for it. */
    public void onFormatChanged(Integer windowIndex, Object mediaPeriodId, Object loadData) {
        lastLoadData = loadData;
    }

    public void onLoadError(Integer windowIndex, Object mediaPeriodId, Exception error) {
        lastLoadError = error;
    }
}
