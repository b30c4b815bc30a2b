package ads.gam.dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads4.TaggedHolder;

/** A full-screen interstitial ad of the dynamic GAM network; its load and show are the format's own. */
public abstract class DynamicInterstitialAd extends FullscreenAd {
    public DynamicInterstitialAd(TagFilter tagFilter, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder taggedHolder) {
        super(tagFilter, adsFormat, adUnit, taggedHolder);
    }
}
