package tasks;

/** Hands a loaded result to its presenter on the main thread; kind says which result. */
public final class PresenterResultTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object result;

    public PresenterResultTask(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (owner instanceof ListenerTask.Receiver) {
            ((ListenerTask.Receiver) owner).onListenerResult(kind, result);
        }
    }
}
