package m10;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media2.ImageRequest;
import callback.ResultCallback;

/** Runs requests off the main thread and hands their result to a callback. */
public final class ThreadDispatcher {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadDispatcher() {
    }

    public static void submit(Callable<?> request, ResultCallback callback) {
        EXECUTOR.execute(() -> {
            Object result;
            try {
                result = request.call();
            } catch (Exception e) {
                callback.onFailure2(new ImageRequest("Request failed: " + e));
                return;
            }
            callback.onSuccess(result);
        });
    }
}
