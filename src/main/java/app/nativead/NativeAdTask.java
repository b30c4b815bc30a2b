package app.nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Runs one of two {@link LevelPlayNativeAd} callbacks for the given ad; {@code mode} picks which one.
 */
public final class NativeAdTask implements Runnable{

    public final int mode;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdTask(LevelPlayNativeAd nativeAd, AdInfo adInfo, int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Only mode 0 runs d; every other value, including negatives, runs f. Adding a third mode
        // needs a new case here.
        switch (mode) {
            case 0:
                LevelPlayNativeAd.d(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.f(nativeAd, adInfo);
                break;
        }
    }
}
