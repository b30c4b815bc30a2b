/*
 * Executor that runs tasks by posting them to an Android Handler, either one on the main looper or
 * one supplied by the caller.
 */
package app.drama3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
	// 0: post to the main looper; 1: post to the given handler and reject when it refuses
	public final int mode;
	public final Handler handler;

	public MainThreadExecutor() {
		mode = 0;
		handler = new Handler(Looper.getMainLooper());
	}

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                handler.post(command);
                return;
            default:
                // Handler.post returns false when its looper is quitting. In mode 1 that becomes a
                // RejectedExecutionException, while mode 0 ignores the returned value.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
        }
    }

	public MainThreadExecutor(Handler handler) {
		mode = 1;
		this.handler = handler;
	}
}
