package httpengine;

import java.util.concurrent.Executor;

/** A request of the Java HTTP engine: its callback wrapper, the current url and user executor. */
public class JavaHttpRequest {
    public final RequestCallbackWrapper callback;
    public final Executor userExecutor;
    public volatile String currentUrl;
    public volatile Throwable failure;

    public JavaHttpRequest(RequestCallbackWrapper callback, Executor userExecutor, String url) {
        this.callback = callback;
        this.userExecutor = userExecutor;
        this.currentUrl = url;
    }

    public void executeOnUserExecutor(Runnable task, String label) {
        userExecutor.execute(task);
    }

    /** Ends the request with an error. */
    public void fail(Throwable error) {
        failure = error;
    }
}
