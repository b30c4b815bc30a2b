package common;

// A task queued under an index, with its target and details.
public final class IndexedTask implements Runnable {
    public final int index;
    public final Object target;
    public final Object details;

    public IndexedTask(int index, Object target, Object details) {
        this.index = index;
        this.target = target;
        this.details = details;
    }

    @Override
    public void run() {
    }
}
