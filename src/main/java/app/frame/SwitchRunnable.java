package app.frame;

/**
 * Called when a surface sync group is done; kind selects the owner's step (none here).
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;

    public SwitchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
