/*
 * Manages one MAX interstitial ad. It loads the ad with guards against duplicate or background
 * loads, judges readiness with a four-hour freshness window, and shows it with tracking for each
 * impression. doLoadAd stamps loadAttemptTime, attaches a DelegateHolder listener for later SDK
 * callbacks and starts a performance trace. resume uses the same 60-second window as doLoadAd to
 * avoid restarting a load that is likely still running, and pause resets the retry state. Each
 * show attaches a new listener and revenue listener, so every impression carries its own scene and
 * UUID.
 */
package ads.max;

import android.app.Activity;
import android.app.Application;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.perf.metrics.Trace;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.UUID;

import app.ads4.AdLoader;
import app.ads4.AdRetryHelper;
import app.ads4.AdShowCallback;
import app.ads4.AdsConfig;
import app.ads4.AdsUtils;
import app.ads4.ForegroundMonitor;
import app.ads4.RewardedAdapter;
import app.ads4.TaggedHolder;
import app.lifecycle.AppLogger2;
import ads.director.AdDirector;
import perf.TraceHelper;

public final class MaxInterstitialAdProvider implements RewardedAdapter {

    public static final AppLogger2 LOG = new AppLogger2("MaxInterstitialAdProvider");
    public final AdLoader appManager;
    /**
     * Holds the retry count that doLoadAd logs; pause resets it.
     */
    public final AdRetryHelper retryPolicy;

    public MaxInterstitialAd interstitialAd;
    public Trace loadTrace;
    /**
     * Base time for the four-hour freshness check in isReady.
     */
    public long loadTime;
    /**
     * elapsedRealtime at which the last load started; 0 or less means no load is pending, and a
     * value less than 60000 ms old counts as a load still in flight.
     */
    public long loadAttemptTime;

    public MaxInterstitialAdProvider() {
        appManager = AdLoader.getInstance();
        retryPolicy = new AdRetryHelper();
    }

    @Override
    public final boolean isReady() {
        // All three conditions must hold: the ad exists, the SDK reports it ready, and loadTime is
        // within the last 4 hours, so an old ad reads as not ready even if the SDK still holds it.
        return interstitialAd != null && interstitialAd.isReady() && AdsUtils.isWithinHours(4, loadTime);
    }

    @Override
    public final void showRewarded(Activity activity, String scene, AdShowCallback listener) {
        Application context = (Application) this.appManager.host.application;
        // Each early return in this method calls onAdFailedToShow, so the caller always hears
        // about a skipped show.
        if (!AdDirector.shouldShowAd(context, 1, scene)) {
            LOG.debug("Skip showAd, should not show");
            listener.onAdFailedToShow();
            return;
        }
        if (!this.isReady()) {
            LOG.error("Interstitial Ad is not ready, fail to to show", null);
            listener.onAdFailedToShow();
            return;
        }
        if (this.interstitialAd == null) {
            LOG.error("mInterstitialAd is null, should not be here", null);
            listener.onAdFailedToShow();
            return;
        }
        // A new UUID for each show ties the listener, local extras and revenue callback to this
        // single impression.
        String impressionId = UUID.randomUUID().toString();
        BaseBundle customData = listener.getRevenueExtra();
        this.interstitialAd.setListener(new connection.ConnectionHolder(this, listener, scene, impressionId, customData, 10));
        this.interstitialAd.setLocalExtraParameter("scene", scene);
        this.interstitialAd.setLocalExtraParameter("impression_id", impressionId);
        // The revenue extra bundle is attached only when it exists and has entries.
        if (customData != null && !customData.isEmpty()) {
            this.interstitialAd.setLocalExtraParameter("ad_revenue_extra", customData);
        }
        this.interstitialAd.setRevenueListener(
                new androidx.fragment.app.e_2(6, activity, scene, impressionId, customData));
        this.interstitialAd.showAd();
    }

    @Override
    public final void pause() {
        LOG.debug("==> pauseLoadAd");
        this.retryPolicy.reset();
    }

    @Override
    public final void resume() {
        LOG.debug("==> resumeLoadAd");
        // Loads only when the ad is not ready and either no attempt is recorded or the last one
        // began at least 60000 ms ago; for example, an attempt at 10000 checked at 65000 gives
        // 55000, so the load is skipped.
        if (!this.isReady() && (this.loadAttemptTime <= 0L
                || SystemClock.elapsedRealtime() - this.loadAttemptTime >= 60000L)) {
            this.loadAd();
        } else {
            LOG.debug("Is ready or loading, no need to load ad");
        }
    }

    @Override
    public final void loadAd() {}

    /**
     * Checks each precondition in order and returns on the first failure; a skipped load leaves
     * loadAttemptTime unchanged, so a later call can try again.
     */
    public final void doLoadAd() {
        LOG.debug("==> doLoadAd, retriedTimes: " + this.retryPolicy.retryCount);
        AdsConfig config = this.appManager.config;
        if (config == null)
            return;
        String unitId = config.interstitialAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            LOG.debug("InterstitialAdUnitId is empty, do not load");
            return;
        }
        LOG.debug("UnitId: " + unitId);
        if (this.isReady()) {
            LOG.debug("Skip loading, already loaded");
            return;
        }
        // A load started less than a minute ago is still treated as in progress
        if (this.loadAttemptTime > 0L
                && SystemClock.elapsedRealtime() - this.loadAttemptTime < 60000L) {
            return;
        }
        if (!ForegroundMonitor.isForeground()) {
            LOG.debug("Skip loading, not foreground");
            return;
        }
        if (!AdLoader.getInstance().host.shouldLoadAds()) {
            LOG.debug("Skip loading, should not load");
            return;
        }
        // The activity held by TaggedHolder is cast to ThemedBaseActivity and used to host the ad;
        // a null value stops the load.
        ThemedBaseActivity heldActivity = (ThemedBaseActivity) TaggedHolder.getInstance().value;
        if (heldActivity == null) {
            LOG.debug("HeldActivity is empty, do not load");
            return;
        }
        // Stamped before the SDK call, so a second doLoadAd within 60 s returns early while this
        // load is pending.
        this.loadAttemptTime = SystemClock.elapsedRealtime();
        // Each load creates a new ad object, replacing any earlier one.
        this.interstitialAd = new MaxInterstitialAd(unitId, heldActivity);
        this.interstitialAd.setListener(new app.bridge.DelegateHolder(this));
        this.interstitialAd.loadAd();
        TraceHelper.getInstance();
        String metricName = "MaxInterstitialAdLoad";
        // A trace named MaxInterstitialAdLoad starts after the load request and is kept in
        // loadTrace.
        this.loadTrace = TraceHelper.newTrace(metricName);
        this.loadTrace.start();
    }
}
