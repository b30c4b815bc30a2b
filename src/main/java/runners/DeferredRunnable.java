package runners;

/**
 * Runs its callback later; kinds 25 and 26 are the local WebView start-up fallbacks.
 */
public final class DeferredRunnable implements Runnable {
    /** Told that WebView start-up has finished. */
    public interface StartUpCallback {
        void onSuccess(Object result);
    }

    public final Object callback;
    public final int kind;

    public DeferredRunnable(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.callback instanceof StartUpCallback) {
            ((StartUpCallback) this.callback).onSuccess(null);
        } else if (this.callback instanceof Runnable) {
            ((Runnable) this.callback).run();
        }
    }
}
