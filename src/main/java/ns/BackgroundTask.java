package ns;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, then hands its result to onTaskDone on the main thread. */
public abstract class BackgroundTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract Object runInBackground(Object[] params);

    public void onTaskDone(Object result) {
    }

    public final void execute(Object... params) {
        executeOnExecutor(EXECUTOR, params);
    }

    /** As execute, with the background work run on the given executor. */
    public final void executeOnExecutor(Executor executor, Object... params) {
        executor.execute(() -> {
            Object result = runInBackground(params);
            MAIN.post(() -> onPostExecute(result));
        });
    }

    public void onPostExecute(Object result) {
        onTaskDone(result);
    }
}
