package previewevents;

/** Where a preview player's analytics events go. */
public interface InternalPlayer {
    Object currentEventTime();

    void sendEvent(Object eventTime, int eventType, Object event);
}
