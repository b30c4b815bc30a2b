/*
 * Relays Max banner view events for one provider. Clicks and displays go to every
 * AdsEventDispatcher listener with banner type 3, scene B_Test and the provider's current session
 * id. Load and display failures call BannerLoadCallback.onFailed, other events are only logged,
 * and a successful load does nothing here.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads4.AdsEventDispatcher;
import app.ads4.AdsListener;
import app.banner.BannerLoadCallback;
import adevent.AdEventInfo;
import app.lifecycle.AppLogger2;

public final class MaxBannerAdListener implements MaxAdViewAdListener {
    /**
     * sessionId is read at each event, so a changed provider session shows up in later events.
     */
    public final MaxBannerAdProvider provider;
    public final MaxAdView adView;

    public MaxBannerAdListener(MaxBannerAdProvider provider, MaxAdView adView, BannerLoadCallback iAdLoadCallback) {
        this.provider = provider;
        this.adView = adView;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        appLogger2.debug("==> onAdClicked, scene: B_Test");
        ArrayList<AdsListener> adsListeners = AdsEventDispatcher.instance.listeners;
        // With no listeners registered, the click is only logged.
        if (!adsListeners.isEmpty()) {
            Iterator<AdsListener> it = adsListeners.iterator();
            while (it.hasNext()) {
                // Listeners receive a click as onAdClicked with type 3, the same type the
                // provider passes to AdDirector for banners.
                it.next().onAdClicked(3, new AdEventInfo("B_Test", this.provider.sessionId, null));
            }
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        appLogger2.debug("==> onAdCollapsed");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        appLogger2.debug("==> onAdDisplayFailed, errCode: " + maxError.getCode() + ", errMsg: " + maxError.getMessage() + ", scene: B_Test");
        // A display failure is reported the same way as a load failure.
        BannerLoadCallback.onFailed();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        appLogger2.debug("==> onAdDisplayed, scene: B_Test");
        ArrayList<AdsListener> adsListeners = AdsEventDispatcher.instance.listeners;
        // With no listeners registered, the display is only logged.
        if (!adsListeners.isEmpty()) {
            Iterator<AdsListener> it = adsListeners.iterator();
            while (it.hasNext()) {
                // Listeners receive a display as onAdShowed with type 3.
                it.next().onAdShowed(3, new AdEventInfo("B_Test", this.provider.sessionId, null));
            }
        }
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        appLogger2.debug("==> onAdExpanded");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        // Hiding sends nothing to listeners.
        appLogger2.debug("==> onAdHidden, scene: B_Test");
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        AppLogger2 appLogger2 = MaxBannerAdProvider.logger;
        appLogger2.debug("==> onAdLoadFailed, errCode: " + maxError.getCode() + ", errMsg: " + maxError.getMessage() + ", scene: B_Test");
        // The failing unit id in str is not logged; only the error code and message are.
        BannerLoadCallback.onFailed();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
