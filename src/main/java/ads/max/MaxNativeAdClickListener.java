/*
 * Reports a native ad click to every listener in AdsListenerRegistry, using the scene and
 * impression id captured when the ad was rendered.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

import java.util.ArrayList;

import adevent.AdEventInfo;
import app.ads4.AdsListener;
import app.ads4.AdsListenerRegistry;

public final class MaxNativeAdClickListener extends MaxNativeAdListener {

    public final MaxNativeAdPresenter presenter;
    public final String scene;
    public final String impressionId;

    public MaxNativeAdClickListener(MaxNativeAdPresenter presenter, String scene, String impressionId) {
        this.presenter = presenter;
        this.scene = scene;
        this.impressionId = impressionId;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        MaxNativeAdPresenter.LOG.debug("==> onNativeAdClicked");
        ArrayList<AdsListener> listeners = AdsListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            for (AdsListener listener : listeners) {
                // The source is 5 for a primary presenter and 4 otherwise, and isPrimary is read
                // at click time, so it reflects the presenter's flag as it is then.
                int adSource = this.presenter.isPrimary ? 5 : 4;
                listener.onAdClicked(adSource, new AdEventInfo(this.scene, this.impressionId, null));
            }
        }
    }
}
