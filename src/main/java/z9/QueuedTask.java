package z9;

/** Work queued until it may run. */
public interface QueuedTask {
    void execute();
}
