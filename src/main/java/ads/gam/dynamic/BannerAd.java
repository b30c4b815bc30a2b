/*
 * Base for DynamicAds that render inline and expose their content as an Android View through
 * getView, on top of the shared lifecycle.
 */
package ads.gam.dynamic;

import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads4.TaggedHolder;

public abstract class BannerAd extends DynamicAd {
    public BannerAd(TagFilter tagFilter, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder taggedHolder) {
        super(tagFilter, adsFormat, adUnit, taggedHolder);
    }

    public abstract View getView();
}
