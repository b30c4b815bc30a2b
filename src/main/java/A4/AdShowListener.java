package A4;

import androidx.media3.exoplayer.trackselection.b_2;

import app.ads4.NativeAdShowCallback;
import app.ads4.OptionViewHolder;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeAppOpenActivity;

import one.drama.shorts.R;

/**
 * Show listener for the app-open native ad. The kind selects the owner's type; kind 3 is the
 * NativeAppOpenActivity, which shows the ad in its container once the ad is set on it.
 */
public final class AdShowListener implements OptionViewHolder, NativeAdShowCallback {
    public final Object owner;
    public final int kind;

    public AdShowListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded() {
        NativeAppOpenActivity activity = (NativeAppOpenActivity) this.owner;
        activity.nativeAd.show(activity.adContainer, new b_2(R.layout.view_ads_native_6), activity.sceneId, this);
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onAdFailedToShow() {
        onAdClosed();
    }

    public final void onAdClosed() {
        if (this.kind == 3) {
            ((NativeAppOpenActivity) this.owner).finish();
        }
    }
}
