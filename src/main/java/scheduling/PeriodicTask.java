package scheduling;

import java.util.TimerTask;

/**
 * A timer task that runs the owner's periodic step; kind selects it.
 */
public final class PeriodicTask extends TimerTask {
    public final Object owner;
    public final int kind;

    public PeriodicTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof Runnable) {
            ((Runnable) owner).run();
        }
    }
}
