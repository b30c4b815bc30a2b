package tracking;

/**
 * What an event belongs to: its session and placement.
 */
public class EventContext {
    public String sessionId;
    public String placementId;
}
