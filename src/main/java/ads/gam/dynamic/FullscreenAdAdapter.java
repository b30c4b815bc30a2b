/*
 * Connects unified AdAdapter calls to a DynamicAd reserved earlier in the shared AdManager, for
 * interstitial ads (formatIndex 0) or rewarded ads (any other index). load looks the ad up by its
 * NetworkAdUnit, checks its class, attaches a ListenerHolder as the ad's weak listener and reports
 * success. show checks the activity, the ad and its state before posting display work to the main
 * poster. destroy detaches the listener and destroys the ad. load must run first, because show and
 * getExtras depend on the ad and listener it sets.
 */
package ads.gam.dynamic;

import adkit.AdFailure;

import android.app.Activity;

import app.animation.GenderCodec;
import app.dispatch2.DispatchTask;
import app.dispatch2.FailTask;

import bridge.AdCallbackBridge;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.j1_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import sdk.MainPoster;
import sdk.SdkLogs;

import unified.AdAdapter;
import unified.AdContext;
import unified.AdRequestParams;
import unified.LoadContext;
import unified.MediationParams;

public final class FullscreenAdAdapter extends AdAdapter {
    /**
     * Set only by a successful load and cleared by destroy.
     */
    public FullscreenAd ad;
    public final int formatIndex;
    /**
     * Created on every load, even one that fails; show requires it to be non-null.
     */
    public ListenerHolder listener;
    public final ManagerRef manager;

    public FullscreenAdAdapter(GamAdsManager gamAdsManager, int i) {
        this.formatIndex = i;
        this.manager = gamAdsManager;
    }

    /**
     * Returns null until a load succeeds, and again after destroy.
     */
    @Override // unified.AdAdapter
    public final Map getExtras() {
        DynamicAd dynamicAd = this.ad;
        if (dynamicAd != null) {
            return dynamicAd.extras;
        }
        return null;
    }

    /**
     * Both branches follow the same flow and differ only in the class the reserved ad must have.
     */
    @Override // unified.AdAdapter
    public final void load(ContextProvider provider, AdContext adContext, AdRequestParams adRequestParams, MediationParams mediationParams, NetworkAdUnit networkAdUnit) {
        DynamicAd adByUnit;
        switch (this.formatIndex) {
            case 0:
                LoadContext loadContext = (LoadContext) adContext;
                ListenerHolder listenerHolder = new ListenerHolder(loadContext, this);
                this.listener = listenerHolder;
                GamAdsManager gamAdsManager = (GamAdsManager) this.manager;
                adByUnit = gamAdsManager.adManager.getAdByUnit(networkAdUnit);
                if (adByUnit == null) {
                    // No reservation exists for this unit, so it logs through FailTask and reports
                    // the failure without destroying anything.
                    SdkLogs.post(gamAdsManager.logger, new FailTask(networkAdUnit, 4));
                    GamAdsManager.failLoad(listenerHolder, null, AdFailure.of("Can't find reserved InternalAd by NetworkAdUnit"));
                    return;
                } else if (adByUnit instanceof DynamicInterstitialAd) {
                    // Giving the ad a weak reference to the holder lets the ad's onExpired call
                    // onExpired on this load context.
                    adByUnit.listenerRef = new WeakReference(listenerHolder);
                    this.ad = (DynamicInterstitialAd) adByUnit;
                    ((AdProcessCallback) ((j1_2) loadContext).c).processLoadSuccess();
                    return;
                } else {
                    // A mismatched ad is destroyed through failLoad, which picks the destroy mode
                    // from the ad's state, and then onLoadFailed is sent.
                    GamAdsManager.failLoad(listenerHolder, adByUnit, AdFailure.of("InternalAd object has an incompatible ad type"));
                    return;
                }
            // Same flow as case 0, but the reserved ad must be a DynamicRewardedAd.
            default:
                LoadContext loadContext2 = (LoadContext) adContext;
                ListenerHolder listenerHolder2 = new ListenerHolder(loadContext2, this);
                this.listener = listenerHolder2;
                GamAdsManager gamAdsManager2 = (GamAdsManager) this.manager;
                adByUnit = gamAdsManager2.adManager.getAdByUnit(networkAdUnit);
                if (adByUnit == null) {
                    SdkLogs.post(gamAdsManager2.logger, new FailTask(networkAdUnit, 6));
                    GamAdsManager.failLoad(listenerHolder2, null, AdFailure.of("Can't find reserved InternalAd by NetworkAdUnit"));
                    return;
                } else if (adByUnit instanceof DynamicRewardedAd) {
                    adByUnit.listenerRef = new WeakReference(listenerHolder2);
                    this.ad = (DynamicRewardedAd) adByUnit;
                    ((AdProcessCallback) ((j1_2) loadContext2).c).processLoadSuccess();
                    return;
                } else {
                    GamAdsManager.failLoad(listenerHolder2, adByUnit, AdFailure.of("InternalAd object has an incompatible ad type"));
                    return;
                }
        }
    }

    /**
     * Uses destroy(true) when the ad's state is nonzero with a GenderCodec rank of 4 or more;
     * otherwise destroy(false) only releases the ad's unit reservations.
     */
    @Override // unified.AdAdapter
    public final void destroy() {
        DynamicAd dynamicAd;
        switch (this.formatIndex) {
            case 0:
                this.listener = null;
                DynamicAd dynamicAd2 = this.ad;
                if (dynamicAd2 != null) {
                    int i = dynamicAd2.state;
                    if (i == 0 || GenderCodec.rank(i) < 4) {
                        dynamicAd = null;
                    } else {
                        dynamicAd = this.ad;
                    }
                    dynamicAd2.destroy(dynamicAd != null);
                    // After this, show fails with "Fullscreen object is null".
                    this.ad = null;
                    return;
                }
                return;
            default:
                this.listener = null;
                DynamicAd dynamicAd3 = this.ad;
                if (dynamicAd3 != null) {
                    int i2 = dynamicAd3.state;
                    if (i2 == 0 || GenderCodec.rank(i2) < 4) {
                        dynamicAd = null;
                    } else {
                        dynamicAd = this.ad;
                    }
                    dynamicAd3.destroy(dynamicAd != null);
                    this.ad = null;
                    return;
                }
                return;
        }
    }

    /**
     * Does nothing when no ad was loaded.
     */
    @Override // unified.AdAdapter
    public final void notifyAdShown() {
        DynamicAd dynamicAd = this.ad;
        if (dynamicAd != null) {
            dynamicAd.notifyAdShown();
        }
    }

    /**
     * Checks run in order: activity, ad, expiry, then state. The first failed check is reported
     * through onShowFailed and nothing is posted.
     */
    @Override // unified.AdAdapter
    public final void show(ContextProvider provider, LoadContext loadContext, RendererConfiguration rendererConfiguration) {
        ListenerHolder listenerHolder;
        Activity activity = provider.getActivity();
        if (activity == null) {
            AdFailure of = AdFailure.of("Activity is null");
            ((AdCallbackBridge) loadContext).onShowFailed(of);
            return;
        }
        DynamicAd dynamicAd = this.ad;
        if (dynamicAd == null) {
            AdFailure of2 = AdFailure.of("Fullscreen object is null");
            ((AdCallbackBridge) loadContext).onShowFailed(of2);
            return;
        }
        // An expired ad (state 6) gets its own message, separate from other not-ready states.
        if (dynamicAd.state == 6) {
            AdFailure of3 = AdFailure.of("Fullscreen object is expired");
            ((AdCallbackBridge) loadContext).onShowFailed(of3);
            return;
        }
        // Only state 3 can be shown. Any other state, such as the initial 1 or the shown 5, falls
        // through to "not loaded".
        if (dynamicAd.state == 3) {
            // Both branches read this.listener.
            int i = this.formatIndex;
            if (i != 0) {
                switch (i) {
                    default:
                        listenerHolder = this.listener;
                        break;
                }
            } else {
                listenerHolder = this.listener;
            }
            if (listenerHolder == null) {
                AdFailure of4 = AdFailure.of("Fullscreen listener is null");
                ((AdCallbackBridge) loadContext).onShowFailed(of4);
                return;
            }
            FullscreenAd fullscreenAd = this.ad;
            fullscreenAd.getClass();
            // Display work runs on the main poster, using the activity and listener captured at
            // this point.
            MainPoster.post(new DispatchTask(fullscreenAd, activity, listenerHolder, 23));
            return;
        }
        AdFailure of5 = AdFailure.of("Fullscreen object not loaded");
        ((AdCallbackBridge) loadContext).onShowFailed(of5);
    }
}
