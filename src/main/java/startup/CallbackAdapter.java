package startup;

/**
 * Passes a start-up result on to the callback it wraps, when that callback takes start-up
 * results. kind 0 is the only one built.
 */
public class CallbackAdapter implements StartUpCallback {
    private final Object callback;
    private final int kind;

    public CallbackAdapter(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (callback instanceof StartUpCallback) {
            ((StartUpCallback) callback).onSuccess(result);
        }
    }
}
