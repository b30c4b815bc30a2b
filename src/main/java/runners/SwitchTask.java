package runners;

import app.ads4.TagFilter;
import app.drama.tasks.DispatchTask;
import app.lifecycle.ThreadPools;

/**
 * A retry of an ad load; kind 15 runs the loader's load again (DispatchTask 14) off the main
 * thread, since that load waits for its callback.
 */
public final class SwitchTask implements Runnable, TagFilter {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public SwitchTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (this.kind == 15) {
            ThreadPools.normalExecutor.execute(new DispatchTask(14, this.owner, this.arg));
        }
    }

    @Override
    public void retryLoad() {
        run();
    }
}
