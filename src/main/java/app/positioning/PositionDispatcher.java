package app.positioning;

import java.util.ArrayList;

/**
 * Runs the on-positioned callbacks once layout has placed the nodes; a request made while
 * dispatching waits for the next run.
 */
public final class PositionDispatcher {
    public Object pendingRequest;
    public final ArrayList<Runnable> callbacks = new ArrayList<>();

    public final void dispatch() {
        ArrayList<Runnable> toRun = new ArrayList<>(this.callbacks);
        this.callbacks.clear();
        for (Runnable callback : toRun) {
            callback.run();
        }
    }
}
