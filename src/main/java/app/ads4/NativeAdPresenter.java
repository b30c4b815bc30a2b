/*
 * Base for native ad renderers. show forwards to renderAd; setNativeAd stores a loaded ad under a
 * fresh random id and notifies the listener; destroy calls release and then sets isDestroyed,
 * which NativeAdPushTask checks before handing over an ad.
 */
package app.ads4;

import android.view.ViewGroup;

import androidx.media3.exoplayer.trackselection.b_2;

import java.util.UUID;

public abstract class NativeAdPresenter implements NativeAdRenderer {
    public OptionViewHolder listener;
    public String adId;
    public boolean isPrimary = false;
    public boolean isDestroyed = false;
    public Object nativeAd;
    public Object adData;

    // Renders the ad into the given container. Concrete subclasses implement this.
    public abstract void renderAd(ViewGroup container, b_2 adContext, String adUnitId, NativeAdShowCallback listener);

    public abstract void release();

    @Override
    public final void show(ViewGroup viewGroup, b_2 fragmentContext, String placement, NativeAdShowCallback runnable) {
        renderAd(viewGroup, fragmentContext, placement, runnable);
    }

    /**
     * listener must be set before this call. The adData argument goes into nativeAd and callbacks
     * goes into adData. isPrimary is set after the listener call, so the listener still sees the
     * old value.
     */
    public final void setNativeAd(boolean isPrimary, Object adData, Object callbacks) {
        this.adId = UUID.randomUUID().toString();
        this.nativeAd = adData;
        this.adData = callbacks;
        this.listener.onNativeAdLoaded();
        this.isPrimary = isPrimary;
    }

    @Override
    public final void destroy() {
        release();
        this.isDestroyed = true;
    }
}
