package admob;

import android.os.SystemClock;

import app.lifecycle.AppLogger2;
import com.google.firebase.perf.metrics.Trace;

/** Told when the ads SDK has initialized: stops the init trace, logs the time taken and hands on. */
public final class InitListener {
    public static final AppLogger2 LOG = new AppLogger2("AdmobInitListener");
    public final AdmobMediation mediation;
    public final Trace trace;
    public final long startTime;
    public final com.ss.mediakit.downloader.f_2 callback;

    public InitListener(AdmobMediation mediation, Trace trace, long startTime, com.ss.mediakit.downloader.f_2 callback) {
        this.mediation = mediation;
        this.trace = trace;
        this.startTime = startTime;
        this.callback = callback;
    }

    public void onInitializationComplete(Object status) {
        LOG.info("==> onInitializationComplete, skipAdapterInit: " + mediation.skipAdapterInit + ", used " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        if (trace != null) {
            trace.stop();
        }
        mediation.initialized = true;
        if (callback != null) {
            callback.a();
        }
    }
}
