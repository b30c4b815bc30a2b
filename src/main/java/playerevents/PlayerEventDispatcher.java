package playerevents;

// Sends player events to the analytics listeners.
public interface PlayerEventDispatcher {
    Object currentEventTime();

    void sendEvent(Object eventTime, int eventFlag, Object event);
}
