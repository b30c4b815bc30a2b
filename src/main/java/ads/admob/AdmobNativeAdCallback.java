/*
 * Forwards the events of one native ad to tasks queued through AppContext.post. Each task carries
 * values from the presenter, ad unit, ad format, placement, listener, container and adId captured
 * at construction. Click, impression and paid events each become one task, and no event is handled
 * in place.
 */
package ads.admob;

import android.view.ViewGroup;

import ads.nativead.NativeAdUnit;
import ads.nativead.NativeEventCallback;
import ads.types.PaidValue;
import app.ads4.NativeAdEventListener;
import app.lifecycle.AppContext;
import com.applovin.impl.sdk.z_2;

public final class AdmobNativeAdCallback implements NativeEventCallback {

    public final AdmobNativeAdPresenter provider;
    public final NativeAdUnit ad;
    public final int adFormat;
    public final String placement;
    public final NativeAdEventListener listener;
    public final ViewGroup container;
    public final String adId;

    public AdmobNativeAdCallback(AdmobNativeAdPresenter provider, NativeAdUnit ad, int adFormat, String placement, NativeAdEventListener listener, ViewGroup container, String adId) {
        this.provider = provider;
        this.ad = ad;
        this.adFormat = adFormat;
        this.placement = placement;
        this.listener = listener;
        this.container = container;
        this.adId = adId;
    }

    @Override
    public void onAdClicked() {
        // Clicks pass only this callback, format, placement and listener, not the ad unit.
        AppContext.post(new androidx.browser.customtabs.u_2(this, adFormat, placement, listener));
    }

    @Override
    public void onAdImpression() {
        AppContext.post(new z_2(this, ad, adFormat, placement, listener));
    }

    @Override
    public void onAdPaid(PaidValue value) {
        // Paid events also carry the container view, ad unit and adId, which the click task does
        // not receive.
        AppContext.post(new com.applovin.impl.mediation.m_2(this, container, ad, value, placement, adId, listener));

    }
}
