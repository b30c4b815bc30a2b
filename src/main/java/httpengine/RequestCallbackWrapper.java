package httpengine;

import java.util.concurrent.Executor;

/** Runs the user's request callbacks on the user's executor, each under a label. */
public class RequestCallbackWrapper {
    public final Executor userExecutor;

    public RequestCallbackWrapper(Executor userExecutor) {
        this.userExecutor = userExecutor;
    }

    public void execute(Runnable task, String label) {
        userExecutor.execute(task);
    }

    /** The last redirect handed over: the response so far and the url it points to. */
    public ResponseInfo redirectInfo;
    public String redirectUrl;

    public void onRedirectReceived(ResponseInfo info, String newLocationUrl) {
        redirectInfo = info;
        redirectUrl = newLocationUrl;
    }
}
