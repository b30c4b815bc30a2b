package httpstack;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.CronetException;

/**
 * A URL request run by the Java HTTP stack when no native engine is there. Its state moves
 * forward through transitionStates; a failure ends it.
 */
public final class FallbackRequest {
    public static final String TAG = "JavaUrlRequest";

    /** The engine's count of requests in flight. */
    public static final class Engine {
        public final AtomicInteger activeRequests = new AtomicInteger();
    }

    public final Engine engine;
    public final Executor executor;
    public final ArrayList<String> urlChain = new ArrayList<>();
    public final AtomicInteger state = new AtomicInteger(0);
    public String currentUrl;
    public String pendingRedirectUrl;
    public CronetException failure;

    public FallbackRequest(Engine engine, Executor executor, String url) {
        this.engine = engine;
        this.executor = executor;
        this.currentUrl = url;
        this.urlChain.add(url);
    }

    public static void reportCallbackError(FallbackRequest request, String method, Exception e) {
        Log.e(TAG, "Exception in " + method + " method", e);
    }

    /** Moves from state from to state to and runs after; a request in another state is left alone. */
    public final void transitionStates(int from, int to, Runnable after) {
        if (this.state.compareAndSet(from, to)) {
            after.run();
        }
    }

    public final void fail(CronetException exception) {
        this.failure = exception;
        this.state.set(6);
    }

    public final void runOnExecutor(Runnable task, String name) {
        this.executor.execute(task);
    }
}
