package admob;

import app.lifecycle.AppLogger2;

/** Loads AdMob app open ads. */
public final class AppOpenLoader {
    public static final AppLogger2 LOG = new AppLogger2("AdmobAppOpenLoader");
    public long loadStartTime;
    public com.google.firebase.perf.metrics.Trace loadTrace;
}
