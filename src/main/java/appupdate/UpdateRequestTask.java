package appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;


/**
 * An update info request. Kind 2 runs the request on the connection's thread; the request itself
 * completes the source with the store's update info.
 */
public final class UpdateRequestTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource<Object> source;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public UpdateRequestTask(Object owner, TaskCompletionSource<Object> source, Object argument, Object extra) {
        this(owner, source, argument, extra, 0);
    }

    public UpdateRequestTask(Object owner, TaskCompletionSource<Object> source, Object argument, Object extra, int kind) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) extra).run();
            return;
        }
        // The store's answer: what it knows of an update for the package (none, unless a test
        // offers one).
        source.trySetResult(new fm.a_2());
    }
}
