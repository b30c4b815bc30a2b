package callbacks;

/**
 * Hands a request result to its listener on the listener's executor: kind 7 a success value,
 * kind 8 a failure.
 */
public final class ResultDispatch implements Runnable {
    public final Object listener;
    public final Object value;
    public final boolean fromCache;
    public final int kind;

    public ResultDispatch(Object listener, Object value, boolean fromCache, int kind) {
        this.listener = listener;
        this.value = value;
        this.fromCache = fromCache;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!(listener instanceof Listener)) {
            return;
        }
        if (kind == 7) {
            ((Listener) listener).onSuccess(value);
        } else {
            ((Listener) listener).onFailure((Throwable) value);
        }
    }

    public interface Listener {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }
}
