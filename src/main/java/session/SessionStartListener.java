package session;

/** Told when an app session starts. */
public interface SessionStartListener {
    void onSessionStart();
}
