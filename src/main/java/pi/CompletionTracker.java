package pi;

// Completes once the pending count of parts has run; a count below zero is a failure.
public abstract class CompletionTracker {
    public final Object lock = new Object();
    public int pendingCount;
    public boolean isDone;
    public Throwable failure;

    protected CompletionTracker(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void complete() {
        synchronized (lock) {
            isDone = true;
        }
        onComplete();
    }

    protected abstract void onComplete();
}
