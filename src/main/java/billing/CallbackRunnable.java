package billing;

/**
 * Hands a result to a callback on the thread it is posted to. Kind 4 is a billing setup result,
 * 9 deeplink values, 10 a purchase response and 11 a purchase failure.
 */
public final class CallbackRunnable implements Runnable {
    public interface ResultCallback {
        void onResult(int kind, Object value);
    }

    public final int kind;
    public final Object callback;
    public final Object value;

    public CallbackRunnable(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.callback instanceof ResultCallback) {
            ((ResultCallback) this.callback).onResult(this.kind, this.value);
        }
    }
}
