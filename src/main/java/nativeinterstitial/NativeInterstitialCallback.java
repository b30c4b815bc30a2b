package nativeinterstitial;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity;

/** Told how showing a native interstitial went. */
public class NativeInterstitialCallback implements NativeInterstitialActivity.InterstitialCallback {
    public boolean shown;
    public boolean closed;
    public boolean failed;

    public void onAdShowed() {
        shown = true;
    }

    public void onAdClosed() {
        closed = true;
    }

    @Override
    public void onShow() {
        onAdShowed();
    }

    @Override
    public void onDismiss() {
        onAdClosed();
    }

    @Override
    public void onFailed() {
        failed = true;
    }
}
