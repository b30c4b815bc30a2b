package callbacks;

import com.moloco.sdk.internal.publisher.k0_2;

/**
 * Hands a request result to its listener (the call's completion, a k0_2) on the listener's
 * executor: kind 7 a success value (h), kind 8 a failure (g).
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
        if (kind == 7) {
            ((k0_2) listener).h(value);
        } else {
            ((k0_2) listener).g((Exception) value);
        }
    }
}
