package tasks;

/** Hands a count (-1 on failure) to its presenter on the main thread; kind says which result. */
public final class CountResultTask implements Runnable {
    public interface Receiver {
        void onCountResult(int kind, int count);
    }

    public final Object presenter;
    public final int count;
    public final int kind;

    public CountResultTask(Object presenter, int count, int kind) {
        this.presenter = presenter;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (presenter instanceof Receiver) {
            ((Receiver) presenter).onCountResult(kind, count);
        }
    }
}
