package billing;

/**
 * Tells a billing setup listener the outcome on the UI thread: 0 done, 1 timed out.
 */
public final class ListenerRunnable implements Runnable {
    public interface Listener {
        void onResult(int code);
    }

    public final Object listener;
    public final int code;

    public ListenerRunnable(Object listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        if (this.listener instanceof Listener) {
            ((Listener) this.listener).onResult(this.code);
        }
    }
}
