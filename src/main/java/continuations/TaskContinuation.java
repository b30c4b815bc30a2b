package continuations;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Chains a queued task after the previous one (kind 21): whatever the previous outcome, the
 * callable runs next and its task becomes the new tail.
 */
public final class TaskContinuation implements Continuation<Object, Task<Object>> {
    public final Object callable;
    public final int kind;

    public TaskContinuation(Object callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> previous) throws Exception {
        @SuppressWarnings("unchecked")
        Callable<Task<Object>> next = (Callable<Task<Object>>) callable;
        return next.call();
    }
}
