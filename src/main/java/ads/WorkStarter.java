package ads;

// Starts queued work through its processor.
public final class WorkStarter {
    public final Object processor;

    public WorkStarter(Object processor) {
        this.processor = processor;
    }
}
