package nativeappopen;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeAppOpenActivity;

import app.lifecycle.AppLogger2;

/**
 * Callback of a native app-open ad shown from the debug page: logs how it went.
 */
public class NativeAppOpenCallback implements NativeAppOpenActivity.AppOpenCallback {
    public static final AppLogger2 LOG = new AppLogger2("NativeAppOpenCallback");

    @Override
    public void onShow() {
        LOG.debug("onShow");
    }

    @Override
    public void onFailed() {
        LOG.debug("onFailed");
    }

    @Override
    public void onDismiss() {
        LOG.debug("onDismiss");
    }
}
