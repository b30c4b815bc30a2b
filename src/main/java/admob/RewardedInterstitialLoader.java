package admob;

import app.lifecycle.AppLogger2;

/** Loads AdMob rewarded interstitial ads. */
public final class RewardedInterstitialLoader {
    public static final AppLogger2 LOG = new AppLogger2("AdmobRewardedInterstitialLoader");
    public long loadStartTime;
    public com.google.firebase.perf.metrics.Trace loadTrace;
}
