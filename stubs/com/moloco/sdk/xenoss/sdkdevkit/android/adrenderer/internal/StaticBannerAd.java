// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;

public final class StaticBannerAd {
    public final Context context;
    public final Object renderer;
    private Object watermark;
    private Object adView;

    public StaticBannerAd(Context context, Object renderer) {
        this.context = context;
        this.renderer = renderer;
    }

    public Object getWatermark() {
        return watermark;
    }

    public void setWatermark(Object watermark) {
        this.watermark = watermark;
    }

    public Object getAdView() {
        return adView;
    }

    public void setAdView(Object adView) {
        this.adView = adView;
    }
}
