package app.queue;

// Processes queued calls.
public interface CallProcessor {
    void process(Object first, Object second);
}
