/*
 * Holds a list row with a container for a native ad. The constructor finds the container and picks
 * an AdConfig for the layout type, and loadAd later draws into that container through the
 * renderer. Every layout type currently gets the same config.
 */
package app.ixdatra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adcallbacks.AdRenderListener;
import app.ads4.NativeAdRenderer;

import adconfig.AdConfig;

import one.drama.shorts.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final int layoutType;
    public final AdConfig adConfig;
    public final ViewGroup adContainer;

    public final Context context;

    /**
     * The ad_container lookup happens once here, so loadAd can reuse the view on every call.
     */
    public AdViewHolder(View view, int layoutType) {
        super(view);
        this.layoutType = layoutType;
        context = view.getContext();
        adContainer = view.findViewById(R.id.ad_container);
        AdConfig config;
        switch (layoutType) {
            case 0:
                config = new AdConfig(R.layout.view_ads_native_6, R.layout.view_ads_native_6_placeholder, 13);
                break;
            case 1:
                config = new AdConfig(R.layout.view_ads_native_6, R.layout.view_ads_native_6_placeholder, 13);
                break;
            default:
                config = new AdConfig(R.layout.view_ads_native_6, R.layout.view_ads_native_6_placeholder, 13);
                break;
        }
        adConfig = config;
    }

    public final void loadAd(NativeAdRenderer adRenderer, String placementKey) {
        // If the renderer isn't available, the container keeps its current visibility and content.
        if (!adRenderer.isAvailable()) return;
        adContainer.setVisibility(View.VISIBLE);
        // Views from an earlier ad are removed before rendering, so a recycled row never shows two
        // ads.
        adContainer.removeAllViews();
        // The config's thresholdValue is passed on to the renderer as the width argument.
        final int width = adConfig.thresholdValue;
        adRenderer.render(adContainer, new androidx.media3.exoplayer.trackselection.b_2(width), placementKey, new AdRenderListener(this, 1));
    }
}
