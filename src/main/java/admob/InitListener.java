package admob;

import android.os.SystemClock;

import ads.admob.AdmobAdapter;

import app.lifecycle.AppLogger2;
import com.google.firebase.perf.metrics.Trace;

/** Told when the ads SDK has initialized: stops the init trace, logs the time taken and hands on. */
public final class InitListener implements adssdk.OnAdapterInitializationCompleteListener {
    public static final AppLogger2 LOG = new AppLogger2("AdmobInitListener");
    public final AdmobAdapter mediation;
    public final Trace trace;
    public final long startTime;
    public final com.ss.mediakit.downloader.f_2 callback;

    public InitListener(AdmobAdapter mediation, Trace trace, long startTime, com.ss.mediakit.downloader.f_2 callback) {
        this.mediation = mediation;
        this.trace = trace;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete(Object status) {
        LOG.info("==> onInitializationComplete, skipAdapterInit: " + mediation.getSkipAdapterInit() + ", used " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        if (trace != null) {
            trace.stop();
        }
        mediation.setSdkReady(true);
        mediation.setInitialized(true);
        if (callback != null) {
            callback.a();
        }
    }
}
