package playback;

/** Hands an error to its target on the main thread; kind says which callback. */
public final class TaskRunnable implements Runnable {
    public interface Receiver {
        void onTaskResult(int kind, Object value);
    }

    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (target instanceof Receiver) {
            ((Receiver) target).onTaskResult(kind, value);
        }
    }
}
