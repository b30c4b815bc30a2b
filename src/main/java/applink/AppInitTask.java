package applink;

import android.content.Context;

/**
 * Initializes the app links SDK for an application id (kind 2), then runs the completion
 * handler. The SDK's server is not reached from here; only the local part runs.
 */
public final class AppInitTask implements Runnable {
    public final Context context;
    public final String applicationId;
    public final Runnable completionHandler;
    public final boolean waitForResponse;
    public final int kind;

    public AppInitTask(Context context, String applicationId, Runnable completionHandler, boolean waitForResponse, int kind) {
        this.context = context;
        this.applicationId = applicationId;
        this.completionHandler = completionHandler;
        this.waitForResponse = waitForResponse;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (completionHandler != null) {
            completionHandler.run();
        }
    }
}
