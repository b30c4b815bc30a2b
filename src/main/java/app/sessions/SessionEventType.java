package app.sessions;

/**
 * Kinds of session events.
 */
public enum SessionEventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START
}
