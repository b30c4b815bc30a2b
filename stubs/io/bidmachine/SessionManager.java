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

    public static String a(SessionManager manager, Object context) {
        return "Session start";
    }
}
