/*
 * Loads one MAX native ad and hands it off. doLoadAd applies the same guards as the other
 * providers, MaxNativeAdLoadListener handles failures, and showNativeAd gives the ad and its
 * loader to a MaxNativeAdPresenter and then requests a replacement. Readiness uses a four-hour
 * window on loadTime, and loadAttemptTime gives a 60-second in-flight window shared by resume and
 * doLoadAd.
 */
package ads.max;

import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.firebase.perf.metrics.Trace;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.ads4.AdLoader;
import app.ads4.AdRetryHelper;
import app.ads4.AdsConfig;
import app.ads4.AdsUtils;
import app.ads4.ForegroundMonitor;
import app.ads4.NativeAdAdapter;
import app.ads4.NativeAdRenderer;
import app.ads4.TaggedHolder;
import app.lifecycle.AppLogger2;
import perf.TraceHelper;

public final class MaxNativeAdProvider implements NativeAdAdapter {

    public static final AppLogger2 LOG = new AppLogger2("MaxNativeAdProvider");
    public final AdLoader appManager;
    public final AdRetryHelper retryPolicy;
    /**
     * Passed to each presenter through setNativeAd.
     */
    public final boolean autoRefresh;

    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The loaded ad; set to null on handoff and on load failure.
     */
    public MaxAd nativeAd;

    public Trace loadTrace;
    public long loadTime;
    public long loadAttemptTime;

    public MaxNativeAdProvider(boolean autoRefresh) {
        this.appManager = AdLoader.getInstance();
        this.retryPolicy = new AdRetryHelper();
        this.autoRefresh = autoRefresh;
    }

    @Override
    public final boolean isReady() {
        // Unlike the interstitial and rewarded providers, readiness depends only on the ad being
        // present and fresh, without asking the SDK.
        return nativeAd != null && AdsUtils.isWithinHours(4, loadTime);
    }

    @Override
    public final void loadAd() {}

    @Override
    public final void showNativeAd(NativeAdRenderer presenter) {
        // Nothing happens unless both the ad and the loader are held and the renderer is a
        // MaxNativeAdPresenter; otherwise the ad stays here for a later call.
        if (this.nativeAd != null && this.nativeAdLoader != null) {
            MaxNativeAdPresenter adPresenter;
            if (presenter instanceof MaxNativeAdPresenter) {
                adPresenter = (MaxNativeAdPresenter) presenter;
                // Hand the loaded ad over to the presenter and start loading the next one
                adPresenter.setNativeAd(this.autoRefresh, this.nativeAd, this.nativeAdLoader);
                // Clearing these lets the isReady check in doLoadAd pass, but if the last load
                // began less than 60000 ms ago, the in-flight guard still stops the reload.
                this.nativeAd = null;
                this.nativeAdLoader = null;
                this.doLoadAd();
            }
        }
    }

    @Override
    public final void pause() {
        LOG.debug("==> pauseLoadAd");
        this.retryPolicy.reset();
    }

    @Override
    public final void resume() {
        LOG.debug("==> resumeLoadAd");
        // Same rule as doLoadAd's guard: not ready, and no attempt within the last 60000 ms.
        if (!this.isReady() && (this.loadAttemptTime <= 0L
                || SystemClock.elapsedRealtime() - this.loadAttemptTime >= 60000L)) {
            this.loadAd();
        } else {
            LOG.debug("Is ready or loading, no need to load ad");
        }
    }

    public final void doLoadAd() {
        LOG.debug("==> doLoadAd, retriedTimes: " + this.retryPolicy.retryCount);
        AdsConfig config = this.appManager.config;
        if (config == null)
            return;
        String unitId = config.nativeAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            LOG.debug("NativeAdUnitId is empty, do not load");
            return;
        }
        if (this.isReady()) {
            LOG.debug("Skip loading, already loaded");
            return;
        }
        // A load started less than a minute ago still counts as in progress.
        if (this.loadAttemptTime > 0L
                && SystemClock.elapsedRealtime() - this.loadAttemptTime < 60000L) {
            LOG.debug("Skip loading, already loading");
            return;
        }
        if (!ForegroundMonitor.isForeground()) {
            LOG.debug("Skip loading, not foreground");
            return;
        }
        if (!this.appManager.host.shouldLoadAds()) {
            LOG.debug("Skip loading, should not load");
            return;
        }
        ThemedBaseActivity heldActivity = (ThemedBaseActivity) TaggedHolder.getInstance().value;
        if (heldActivity == null) {
            LOG.debug("HeldActivity is empty, do not load");
            return;
        }
        // Stamped before the SDK call, so repeated calls within 60 s return early.
        this.loadAttemptTime = SystemClock.elapsedRealtime();
        // Replaces any loader still held here with a new one for the configured unit id.
        this.nativeAdLoader = new MaxNativeAdLoader(unitId, heldActivity);
        this.nativeAdLoader.setNativeAdListener(new MaxNativeAdLoadListener(this));
        this.nativeAdLoader.loadAd();
        TraceHelper.getInstance();
        String metricName = "MaxNativeAdLoad";
        this.loadTrace = TraceHelper.newTrace(metricName);
        this.loadTrace.start();
    }
}
