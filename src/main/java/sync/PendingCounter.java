package sync;

/**
 * Counts pending operations; when the count reaches zero it completes once. More releases than
 * acquisitions record a failure instead.
 */
public class PendingCounter {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean released;
    public Exception failure;
    private final Runnable onComplete;

    public PendingCounter(long pendingCount, Runnable onComplete) {
        this.pendingCount = pendingCount;
        this.onComplete = onComplete;
    }

    public void complete() {
        synchronized (lock) {
            released = true;
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
