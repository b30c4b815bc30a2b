package core;

/**
 * When feedback was last submitted in this process (elapsedRealtime), 0 before any.
 */
public final class SubmitTimeStore {
    private static final SubmitTimeStore INSTANCE = new SubmitTimeStore();
    private volatile long lastSubmitTime;

    public static SubmitTimeStore getInstance() {
        return INSTANCE;
    }

    public long getLastSubmitTime() {
        return lastSubmitTime;
    }

    public void setLastSubmitTime(long lastSubmitTime) {
        this.lastSubmitTime = lastSubmitTime;
    }
}
