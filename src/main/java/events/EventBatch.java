package events;

/** The events that happened together, with their data. */
public class EventBatch {
    public final Object flags;
    public final Object eventData;

    public EventBatch(Object flags, Object eventData) {
        this.flags = flags;
        this.eventData = eventData;
    }
}
