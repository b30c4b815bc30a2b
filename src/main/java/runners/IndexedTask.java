package runners;

/**
 * A background task of an owner; kind 1 initializes the AdMob adapters that are left and then
 * runs the listener.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public IndexedTask(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener instanceof Runnable) {
            ((Runnable) this.listener).run();
        }
    }
}
