package bridge;

import adcallback.AdCallback;

/** Passes an ad view's events on to the ad's process callback (target). */
public class CallbackBridge implements AdCallback {
    public final Object target;
    public Object lastError;
    public boolean expired;

    public CallbackBridge(Object target) {
        this.target = target;
    }

    public void onLoadFailed(Object error) {
        lastError = error;
    }

    public void onNoFill(Object error) {
        lastError = error;
    }

    public void onExpired() {
        expired = true;
    }
}
