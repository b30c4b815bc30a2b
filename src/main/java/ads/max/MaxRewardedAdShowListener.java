/*
 * Handles the callbacks for one rewarded show. It forwards show, close and failure to the caller's
 * ShowCallback, broadcasts show, click and close to AdsListenerRegistry with source 2 and scene
 * R_Test, and records the reward in the shared AtomicBoolean. Closing or failing drops the
 * provider's ad and starts a new load, so the next show needs a newly loaded ad.
 */
package ads.max;

import com.velvotra.director.activity.AdsDebugActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import adevent.AdEventInfo;
import app.ads4.AdsListener;
import app.ads4.AdsListenerRegistry;
import display.ShowCallback;

public final class MaxRewardedAdShowListener implements MaxRewardedAdListener {

    public final MaxRewardedAdProvider provider;
    public final ShowCallback callback;
    public final String impressionId;
    public final AtomicBoolean rewarded;

    public MaxRewardedAdShowListener(MaxRewardedAdProvider provider, ShowCallback callback, String impressionId, AtomicBoolean rewarded) {
        this.provider = provider;
        this.callback = callback;
        this.impressionId = impressionId;
        this.rewarded = rewarded;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) { }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        MaxRewardedAdProvider.LOG.debug("==> onAdDisplayed, scene: R_Test");
        // The caller is told before the registry listeners.
        this.callback.onAdShowed();
        ArrayList<AdsListener> listeners = AdsListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            for (AdsListener listener : listeners) {
                listener.onAdShowed(2, new AdEventInfo("R_Test", this.impressionId, null));
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        MaxRewardedAdProvider.LOG.debug("==> onAdDisplayFailed, scene: " + "R_Test" + ", errorCode: " + error.getCode() + ", msg: " + error.getMessage());
        // The failed ad is dropped and a forced reload is requested before the caller hears of the
        // failure.
        this.provider.rewardedAd = null;
        this.provider.doLoadAd(true);
        this.callback.onAdFailedToShow();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        MaxRewardedAdProvider.LOG.debug("==> onAdHidden, scene: R_Test");
        // Here the reward flag is only logged; it reads true only if onUserRewarded ran before the
        // hide.
        boolean rewarded = this.rewarded.get();
        AdsDebugActivity.logger.debug("onAdClosed, rewarded: " + rewarded);
        this.provider.rewardedAd = null;
        // forceLoad is false here, but with rewardedAd already null, isReady is false, so the
        // readiness check does not block the reload.
        this.provider.doLoadAd(false);
        // The caller hears of the close before the registry listeners.
        this.callback.onAdClosed();
        ArrayList<AdsListener> listeners = AdsListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            for (AdsListener listener : listeners) {
                listener.onAdClosed(2, new AdEventInfo("R_Test", this.impressionId, null));
            }
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        MaxRewardedAdProvider.LOG.debug("==> onAdClicked, scene: R_Test");
        ArrayList<AdsListener> listeners = AdsListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            for (AdsListener listener : listeners) {
                listener.onAdClicked(2, new AdEventInfo("R_Test", this.impressionId, null));
            }
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        MaxRewardedAdProvider.LOG.debug("==> onUserRewarded, scene: R_Test");
        // Once set, the flag stays true for the rest of this show.
        this.rewarded.set(true);
    }
}
