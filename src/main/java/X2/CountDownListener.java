package X2;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity;
import com.velvotra.director.bench.fullscreennative.ui.view.CountDownProgressButton;

// Count-down callback of the native interstitial screen.
public final class CountDownListener implements CountDownProgressButton.CountDownCallback {
    public final NativeInterstitialActivity activity;

    public CountDownListener(NativeInterstitialActivity activity) {
        this.activity = activity;
    }
}
