package tasks;

/**
 * A timeout that fires after its delay. Kind 22: the scheduler is marked as timed out (b) and its
 * timeout action (c) runs.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            com.facebook.d0_2 scheduler = (com.facebook.d0_2) target;
            scheduler.b = true;
            ((Runnable) scheduler.c).run();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
