/*
 * Base for DynamicAds displayed full screen, adding show(ListenerHolder); FullscreenAdAdapter
 * holds instances of it as its ad.
 */
package ads.gam.dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads4.TaggedHolder;

public abstract class FullscreenAd extends DynamicAd {
    public abstract void show(ListenerHolder listenerHolder);

    public FullscreenAd(TagFilter tagFilter, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder taggedHolder) {
        super(tagFilter, adsFormat, adUnit, taggedHolder);
    }
}
