package session;

/** The host a session is started for: it names the process the session belongs to. */
public interface SessionHost {
    String getProcessName();
}
