package app.tasks;

import app.lifecycle.AppContext;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.RemoteConfigHelper;

/**
 * Continues a successful task, chosen by kind: 28 activates the fetched remote config and tells
 * RemoteConfigHelper on the main thread; the others pass the result on as it is.
 */
public final class TaskContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        if (kind == 28) {
            return RemoteConfigHelper.remoteConfig.activate().onSuccessTask(activated -> {
                AppContext.post(() -> RemoteConfigHelper.onFetchComplete(true, true));
                return Tasks.forResult((Object) activated);
            });
        }
        return Tasks.forResult(result);
    }
}
