package session;

/** Settings of a session: how long the app may stay in the background before a new session starts. */
public final class SessionConfig {
    public final long sessionTimeoutMs;

    public SessionConfig(long sessionTimeoutMs) {
        this.sessionTimeoutMs = sessionTimeoutMs;
    }
}
