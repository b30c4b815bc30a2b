// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package h5;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks by posting them to a handler. */
public final class y_2 implements Executor {
    public final Handler handler;
    public final int kind;

    public y_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
