package callbacks;

/**
 * Called when a surface sync group finished; kind selects the owner's step (none here).
 */
public final class SyncCallback implements Runnable {
    public final int kind;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
