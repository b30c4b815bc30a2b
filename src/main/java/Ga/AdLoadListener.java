package Ga;

import androidx.media3.exoplayer.trackselection.b_2;

import app.ads4.NativeAdShowCallback;
import app.ads4.OptionViewHolder;
import app.render.NodeHolder;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity;

import one.drama.shorts.R;

/**
 * Listener of the native interstitial screen's ad; kind tells which screen action it stands for.
 * Once the ad is set it is shown in the screen's container; when shown, the count-down starts.
 */
public final class AdLoadListener implements OptionViewHolder, NativeAdShowCallback {
    public final Object owner;
    public final int kind;

    public AdLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded() {
        NativeInterstitialActivity activity = (NativeInterstitialActivity) this.owner;
        activity.nativeAd.show(activity.adContainer, new b_2(R.layout.view_ads_native_6), activity.sceneId, this);
    }

    @Override
    public final void onAdShowed() {
        new NodeHolder(this.owner, this.kind).onAdShowed();
    }

    @Override
    public final void onAdFailedToShow() {
        ((NativeInterstitialActivity) this.owner).finish();
    }
}
