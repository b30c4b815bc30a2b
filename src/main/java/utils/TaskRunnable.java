package utils;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A step run on a worker; kind 15 completes the task source once the owner's work is done.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final TaskCompletionSource<Object> source;

    public TaskRunnable(int kind, Object owner, TaskCompletionSource<Object> source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        this.source.trySetResult(null);
    }
}
