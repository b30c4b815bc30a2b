/*
 * Loads and shows one MAX rewarded ad under the fixed scene R_Test through the AppOpenAdapter
 * interface. doLoadAd gets the SDK's ad for the unit id and attaches MaxRewardedAdLoadListener.
 * showAppOpen swaps in a MaxRewardedAdShowListener, which owns the reward flag for that show and
 * starts the next load on close or display failure. Freshness, the 60-second in-flight window and
 * pause/resume follow the same rules as the other providers.
 */
package ads.max;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.perf.metrics.Trace;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads4.AdLoader;
import app.ads4.AdRetryHelper;
import app.ads4.AdsConfig;
import app.ads4.AdsUtils;
import app.ads4.AppOpenAdapter;
import app.ads4.ForegroundMonitor;
import app.ads4.TaggedHolder;
import callbacks.RewardedShowListener;
import app.lifecycle.AppLogger2;
import ads.director.AdDirector;
import perf.TraceHelper;

public final class MaxRewardedAdProvider implements AppOpenAdapter {

    public static final AppLogger2 LOG = new AppLogger2("MaxRewardedAdProvider");
    public final AdLoader appManager;
    public final AdRetryHelper retryPolicy;

    public MaxRewardedAd rewardedAd;
    public Trace loadTrace;
    public long loadTime;
    public long loadAttemptTime;

    public MaxRewardedAdProvider() {
        appManager = AdLoader.getInstance();
        retryPolicy = new AdRetryHelper();
    }

    @Override
    public final boolean isReady() {
        // Requires the ad object, the SDK's ready state and a loadTime within the last 4 hours.
        return rewardedAd != null && rewardedAd.isReady() && AdsUtils.isWithinHours(4, loadTime);
    }

    @Override
    public final void loadAd() {}

    @Override
    public final void showAppOpen(Activity activity, display.ShowCallback showListener) {
        Application context = (Application) this.appManager.host.application;
        // Source 2 and scene R_Test are fixed; a skipped or not-ready show returns without calling
        // showListener.
        if (!AdDirector.shouldShowAd(context, 2, "R_Test")) {
            LOG.debug("Skip showAd, should not show");
            return;
        }
        if (!this.isReady()) {
            LOG.error("Rewarded Ad is not ready, fail to to show", null);
            return;
        }
        // A new flag for each show, starting false; the show listener sets it in onUserRewarded
        // and reads it in onAdHidden.
        AtomicBoolean rewarded = new AtomicBoolean(false);
        String impressionId = UUID.randomUUID().toString();
        // Replaces the load listener that doLoadAd attached, so callbacks for this show go to the
        // show listener.
        this.rewardedAd.setListener(new MaxRewardedAdShowListener(this, showListener, impressionId, rewarded));
        this.rewardedAd.setLocalExtraParameter("scene", "R_Test");
        this.rewardedAd.setLocalExtraParameter("impression_id", impressionId);
        this.rewardedAd.setRevenueListener(
                new androidx.media3.exoplayer.source.p_2(20, activity, impressionId));
        this.rewardedAd.showAd();
    }

    @Override
    public final void pause() {
        LOG.debug("==> pauseLoadAd");
        this.retryPolicy.reset();
    }

    @Override
    public final void resume() {
        LOG.debug("==> resumeLoadAd");
        // Loads only when not ready and no attempt began within the last 60000 ms.
        if (!this.isReady() && (this.loadAttemptTime <= 0L
                || SystemClock.elapsedRealtime() - this.loadAttemptTime >= 60000L)) {
            this.loadAd();
        } else {
            LOG.debug("Is ready or loading, no need to load ad");
        }
    }

    /**
     * forceLoad skips only the isReady check; the empty unit, 60-second, foreground, host and
     * activity guards still apply.
     */
    public final void doLoadAd(boolean forceLoad) {
        LOG.debug("==> doLoadAd, retriedTimes: " + this.retryPolicy.retryCount);
        AdsConfig config = this.appManager.config;
        if (config == null)
            return;
        String unitId = config.rewardedAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            LOG.debug("RewardedAdUnitId is empty, do not load");
            return;
        }
        if (!forceLoad && this.isReady()) {
            LOG.debug("Skip loading, already loaded");
            return;
        }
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
        // Stamped before the SDK call, so another doLoadAd within 60 s returns early.
        this.loadAttemptTime = SystemClock.elapsedRealtime();
        // MaxRewardedAd.getInstance returns the SDK's rewarded ad for this unit id and activity.
        this.rewardedAd = MaxRewardedAd.getInstance(unitId, heldActivity);
        this.rewardedAd.setListener(new MaxRewardedAdLoadListener(this));
        this.rewardedAd.loadAd();
        TraceHelper.getInstance();
        String metricName = "MaxRewardedAdLoad";
        this.loadTrace = TraceHelper.newTrace(metricName);
        this.loadTrace.start();
    }
}
