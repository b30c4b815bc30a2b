package session;

/** Tracks one app session: when it started and when it ended. */
public class SessionTracker {
    public long startedAtMs = System.currentTimeMillis();
    public long endedAtMs = -1;

    public void end() {
        if (endedAtMs < 0) {
            endedAtMs = System.currentTimeMillis();
        }
    }

    public boolean isEnded() {
        return endedAtMs >= 0;
    }
}
