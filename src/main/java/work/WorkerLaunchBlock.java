package work;

/** The suspend block a work runner's future runs: which runner, its continuation, and its kind. */
public final class WorkerLaunchBlock {
    public final WorkRunner runner;
    public final Object continuation;
    public final int kind;

    public WorkerLaunchBlock(WorkRunner runner, Object continuation, int kind) {
        this.runner = runner;
        this.continuation = continuation;
        this.kind = kind;
    }
}
