/*
 * Base for runnables that repost themselves on a fixed handler after a fixed delay.
 */
package cybevan;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    public final Handler handler;
    public final long delayMillis;

    public DelayedTask(final Handler handler, final long retryDelayMillis) {
        this.handler = handler;
        this.delayMillis = retryDelayMillis;
    }
}
