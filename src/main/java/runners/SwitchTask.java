package runners;

import app.ads4.TagFilter;

/**
 * A retry of an ad load; kind 15 reloads for the loader it holds.
 */
public final class SwitchTask implements Runnable, TagFilter {
    /** A loader that can load again. */
    public interface Reloadable {
        void reload(long startTime);
    }

    public final int kind;
    public final Object owner;
    public final long startTime;

    public SwitchTask(int kind, Object owner, long startTime) {
        this.kind = kind;
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void retryLoad() {
        run();
    }

    @Override
    public void run() {
        if (this.owner instanceof Reloadable) {
            ((Reloadable) this.owner).reload(this.startTime);
        }
    }
}
