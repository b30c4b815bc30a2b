/*
 * Listener tied to an AdLoader; onAdLoaded is overridden empty, so every callback does nothing.
 */
package app.ads4;

public final class AdsLoadedListener implements AdsListener {
    public final AdLoader adsManager;

    public AdsLoadedListener(AdLoader adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public final void onAdLoaded(int adType) {
    }
}
