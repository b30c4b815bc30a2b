// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** The SDK session. */
public class SessionManager {
    public enum Status {
        START,
        PAUSE,
        RESUME,
        STOP
    }

    public interface Observer {
        void onSessionEvent(Status status);
    }

    private static final SessionManager INSTANCE = new SessionManager();
    private final String sessionId = java.util.UUID.randomUUID().toString();

    public static SessionManager get() {
        return INSTANCE;
    }

    /** The id of the current session, made once per process. */
    public String getSessionId() {
        return sessionId;
    }

    public static String a(SessionManager manager, Object context) {
        return "Session start";
    }
}
