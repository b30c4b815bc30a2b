package tasks;

/** Hands a load result to its target on the main thread; kind says which callback. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (target instanceof ListenerTask.Receiver) {
            ((ListenerTask.Receiver) target).onListenerResult(kind, value);
        }
    }
}
