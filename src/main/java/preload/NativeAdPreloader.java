/*
 * Loads native ads through NativeAdLoader and reads their value reflectively under the "Native"
 * label. A load is attempted only when the config's request is a NativeAdRequest.
 */
package preload;

import adcore.NativeAdHolder;
import adcore.NativeAdLoaderCallbacks;
import adcore.PagerState;

import nativeads.NativeAdLoader;
import nativeads.NativeAdRequest;
import nativeads.NativeAdUnit;

import app.playback.PlaybackComponent;

import app.bridge.DelegateHolder;

/**
 * Preloads and caches Native ads.
 */
public final class NativeAdPreloader extends AdPreloader {

    @Override
    public final Double getValue(NativeAdHolder ad) {
        return PreloaderReflection.readAdValue((NativeAdUnit) ad, "Native");
    }

    @Override
    public final void loadAd(PagerState config, DelegateHolder event) {
        NativeAdLoaderCallbacks callbacks = config.request;
        // A wrong request type is reported as an ordinary load failure through the preloader held
        // by event.target. That releases the load reservation and schedules a retry instead of
        // throwing out of loadAd.
        if (!(callbacks instanceof NativeAdRequest)) {
            ((AdPreloader) event.target).onLoadFailed(new IllegalStateException("Native preloader requires NativeAdRequest"));
            return;
        }
        NativeAdLoader.loadAd((NativeAdRequest) callbacks, new PlaybackComponent(this, event, false, 26));
    }

    protected NativeAdPreloader() {
        super(null, null, null, null, null, null, null, null);
    }
}
