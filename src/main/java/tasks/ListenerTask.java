package tasks;

/** Hands a result to its target's listener; kind says which callback. */
public final class ListenerTask implements Runnable {
    public interface Receiver {
        void onListenerResult(int kind, Object value);
    }

    public final int kind;
    public final Object target;
    public final Object value;

    public ListenerTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (target instanceof Receiver) {
            ((Receiver) target).onListenerResult(kind, value);
        }
    }
}
