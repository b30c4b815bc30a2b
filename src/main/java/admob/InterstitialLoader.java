package admob;

import app.lifecycle.AppLogger2;

/** Loads AdMob interstitial ads; keeps the start time and trace of the running load. */
public final class InterstitialLoader {
    public static final AppLogger2 LOG = new AppLogger2("AdmobInterstitialLoader");
    public long loadStartTime;
    public com.google.firebase.perf.metrics.Trace loadTrace;
}
