package runtime;

import app.flow.StateFlow;

/** A closable resource's state: its lock, the cause it was closed with, and its lifecycle state. */
public class NodeKindUtils {
    public final Object lock = new Object();
    public Throwable closeCause;
    public final StateFlow state = new StateFlow(LifecycleState.Active);
}
