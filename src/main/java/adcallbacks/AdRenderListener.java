package adcallbacks;

import android.view.View;

import app.ixdatra.adapter.AdViewHolder;

/** Told how a native ad render on a list holder ended; a failed render hides the holder's ad slot. */
public final class AdRenderListener implements app.ads4.NativeAdShowCallback {
    public final Object target;
    public final int kind;

    public AdRenderListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onAdShowed() {
    }

    public void onAdFailedToShow() {
        if (kind == 1) {
            ((AdViewHolder) target).adContainer.setVisibility(View.GONE);
        }
    }
}
