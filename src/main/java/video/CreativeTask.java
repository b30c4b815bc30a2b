package video;

/**
 * Tells a creative handler, on the main thread, that its broken creative was cleared (kind 2).
 */
public final class CreativeTask implements Runnable {
    /** A handler that wants to hear that its creative was cleared. */
    public interface Listener {
        void onCreativeCleared();
    }

    public final BrokenCreativeHandler handler;
    public final int kind;

    public CreativeTask(BrokenCreativeHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && handler instanceof Listener) {
            ((Listener) handler).onCreativeCleared();
        }
    }
}
