package billing;

import app.net.ApiException;
import app.tasks.ResultCallback;

import store.DeeplinkCallback;
import store.PurchaseCallback;

/**
 * Hands a result to a callback on the thread it is posted to. Kind 4 is a billing setup result,
 * 9 deeplink values, 10 a purchase response and 11 a purchase failure.
 */
public final class CallbackRunnable implements Runnable {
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
        switch (kind) {
            case 4:
                // The setup failed: value holds the code mapped from the billing response.
                ((ResultCallback) callback).onError(((int[]) value)[0]);
                return;
            case 9:
                ((DeeplinkCallback) callback).onLoaded(value);
                return;
            case 10:
                ((PurchaseCallback) callback).onSuccess(value);
                return;
            case 11:
                ((PurchaseCallback) callback).onFailure((ApiException) value);
                return;
            default:
        }
    }
}
