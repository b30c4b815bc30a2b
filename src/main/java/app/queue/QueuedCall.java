package app.queue;

// A call waiting to be processed, with its two arguments.
public final class QueuedCall {
    public final Object first;
    public final Object second;

    public QueuedCall(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
