package fetch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After the fetched data is stored, the task completes with the fetch response; kind 0 is the
 * fetch handler's continuation.
 */
public final class ItemSelectCallback implements SuccessContinuation<Object, Object> {
    public final Object value;
    public final int kind;

    public ItemSelectCallback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(this.value);
    }
}
