/*
 * Wraps an ad manager banner view for one configured ad unit and size. load builds a fresh view,
 * wires its listeners, applies the size and starts a request. getView hands that view out, and
 * destroy tears it down and clears the field, so getView returns null until the next load.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import ads.gam.dynamic.AdController;
import ads.gam.dynamic.AdEventContext;
import ads.gam.dynamic.BannerAd;

import app.ads4.TaggedHolder;

public final class BannerAdapter extends BannerAd {
    public AdManagerAdView adView;
    public final AdSize adSize;
    public BannerAdapter(AdController controller, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder taggedHolder, AdSize adSize) {
        super(controller, adsFormat, adUnit, taggedHolder);
        this.adSize = adSize;
    }

    @Override
    public final void destroy() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            // The paid listener is detached before destroy so no callback reaches it afterwards,
            // and nulling the field makes a second destroy a no-op.
            adManagerAdView.setOnPaidEventListener(null);
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public final void load(Context context, AdEventContext adEventContext) {
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        this.adView = adManagerAdView;
        // -1 is MATCH_PARENT for both width and height, so the banner fills its container.
        adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.adView.setAdUnitId(this.unit.getAdUnitId());
        this.adView.setAdListener(new BannerAdListener());
        this.adView.setOnPaidEventListener(new BannerPaidEventListener());
        // Unit id and size must both be set before loadAd, which the ad view requires.
        this.adView.setAdSize(this.adSize);
        this.adView.loadAd(AdRequestFactory.create(this.unit));
    }

    @Override
    public final View getView() {
        return this.adView;
    }
}
