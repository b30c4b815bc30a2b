/*
 * Rewarded counterpart of the interstitial path. load starts a rewarded request for the unit's id
 * with a callback that adds nothing, destroy does nothing, and handleError turns a missing or
 * unloaded ad into a show-failed error.
 */
package app.ads2;

import android.content.Context;

import app.error.ApiError;
import app.frame.TypedWrapper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import ads.gam.dynamic.AbstractAdHolder;
import ads.gam.dynamic.AdController;
import ads.gam.dynamic.AdEventContext;
import ads.gam.dynamic.ListenerHolder;
import ads.gam.dynamic.RewardedAdBase;

import app.ads4.TaggedHolder;

public final class RewardedAdapter extends RewardedAdBase {

    @Override
    public final void destroy() {
    }

    @Override
    public final void load(Context context, AdEventContext adEventContext) {
        RewardedAd.load(context, this.unit.getAdUnitId(), AdRequestFactory.create(this.unit), new RewardedLoadCallback());
    }

    @Override
    public final void handleError(ListenerHolder listenerHolder) {
        ApiError apiError = ApiError.fromMessage("Internal GAM rewarded object is null or not loaded");
        // The casts assume the holder is an AbstractAdHolder carrying a TypedWrapper as its
        // source. Otherwise a ClassCastException is thrown and no failure notice is sent.
        TypedWrapper typedWrapper = (TypedWrapper) ((AbstractAdHolder) listenerHolder).source;
        typedWrapper.notifyShowFailed(apiError);
    }

    public RewardedAdapter(AdController controller, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder taggedHolder) {
        super(controller, adsFormat, adUnit, taggedHolder);
    }
}
