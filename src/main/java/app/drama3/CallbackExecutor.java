package app.drama3;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs a font request's callbacks on the handler the request was made with. */
public class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
