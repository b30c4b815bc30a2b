package admob;

import app.lifecycle.AppLogger2;

/** Loads AdMob rewarded ads; keeps the start time and trace of the running load. */
public final class RewardedLoader {
    public static final AppLogger2 LOG = new AppLogger2("AdmobRewardedLoader");
    public long loadStartTime;
    public com.google.firebase.perf.metrics.Trace loadTrace;
}
