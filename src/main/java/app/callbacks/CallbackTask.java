package app.callbacks;

import app.lifecycle.AppLogger2;

/**
 * A main-thread step after a background task. Kind 23 follows a failed drama list load: the
 * failure has been logged, and the list stays as it is.
 */
public final class CallbackTask implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("CallbackTask");
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 23) {
            LOG.debug("Drama list load failed for " + target + ": " + payload);
        }
    }
}
