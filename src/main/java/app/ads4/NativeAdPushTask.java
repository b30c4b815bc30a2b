/*
 * Either delivers a native ad to a presenter or queues the presenter to wait for one. Type 0 uses
 * the native adapter and MultiTypeHolder's primary stack; any other type uses the full-screen
 * native adapter and the secondary stack. A destroyed presenter is dropped, a ready adapter shows
 * into the presenter at once, and otherwise the presenter is pushed for later.
 */
package app.ads4;

import java.util.Stack;

public final class NativeAdPushTask implements Runnable {
    public final int type;
    public final AdLoader adsManager;
    public final NativeAdPresenter presenter;

    public NativeAdPushTask(AdLoader adsManager, NativeAdPresenter presenter, int type) {
        this.type = type;
        this.adsManager = adsManager;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                NativeAdPresenter presenter = this.presenter;
                // Checking this first keeps a ready ad from being spent on a presenter that has
                // already been released.
                if (!presenter.isDestroyed) {
                    AdLoader helper = this.adsManager;
                    if (helper.nativeAdapter.isReady()) {
                        AdLoader.LOGGER.debug("Native ad is ready, consume ad directly");
                        helper.nativeAdapter.showNativeAd(presenter);
                    } else {
                        // primary must hold a Stack or the cast throws; a Stack is last-in
                        // first-out, so the most recently pushed presenter is on top.
                        AdLoader.LOGGER.debug("Native ad is not ready, push presenter");
                        ((Stack) MultiTypeHolder.getInstance().primary).push(presenter);
                    }
                }
                break;
            default:
                NativeAdPresenter presenter2 = this.presenter;
                if (!presenter2.isDestroyed) {
                    AdLoader helper2 = this.adsManager;
                    if (helper2.fullScreenNativeAdapter.isReady()) {
                        AdLoader.LOGGER.debug("FullScreenNative ad is ready, consume ad directly");
                        helper2.fullScreenNativeAdapter.showNativeAd(presenter2);
                    } else {
                        AdLoader.LOGGER.debug("FullScreen Native ad is not ready, push presenter");
                        ((Stack) MultiTypeHolder.getInstance().secondary).push(presenter2);
                    }
                }
                break;
        }
    }
}
