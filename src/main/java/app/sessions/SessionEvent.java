package app.sessions;

/**
 * One app session event: its type, the session id and when it started (microseconds).
 */
public final class SessionEvent {
    public final SessionEventType eventType;
    public final String sessionId;
    public final long eventTimestampUs;

    public SessionEvent(SessionEventType eventType, String sessionId, long eventTimestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.eventTimestampUs = eventTimestampUs;
    }
}
