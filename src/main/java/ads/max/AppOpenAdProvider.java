/*
 * Supplies app-open ads by choosing between a Max loader and an Admob loader. doLoadAd runs a
 * chain of guards, picks one loader from the ads config and starts it with a DelegateAdapter plus
 * a performance trace. showInterstitial checks AdDirector, prefers a ready Admob ad over a ready
 * Max ad, and shows through the chosen loader. The load path and resume share loadStartedAt as a
 * one-minute in-flight marker, and both use isReady, which needs a usable ad and the lastShowAt
 * check.
 */
package ads.max;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;

import java.util.UUID;

import app.adapter.DelegateAdapter;
import ads.director.AdDirector;
import app.ads.listener.AppOpenAdCallback;
import app.ads4.AdLoader;
import app.ads4.AdRetryHelper;
import app.ads4.AdsUtils;
import app.ads4.AppStateMonitor;
import app.ads4.InterstitialAdapter;
import app.holder.ConnectionHolder;
import app.lifecycle.AppLogger2;

public final class AppOpenAdProvider implements InterstitialAdapter {
    public static final AppLogger2 logger = new AppLogger2("MaxAppOpenAdProvider");

    public final Context context;
    public final AdLoader config;
    public final AdRetryHelper retryTimer;
    public final MaxAppOpenAdLoader maxLoader;
    public final AdmobAppOpenAdLoader admobLoader;

    /**
     * Elapsed-realtime stamp of the last load start; 0 means no load has started yet.
     */
    public long loadStartedAt;
    public long lastShowAt;
    public Trace loadTrace;

    public AppOpenAdProvider(Context context) {
        // Only the application context is kept here, but maxLoader is built with the context
        // exactly as it was passed.
        this.context = context.getApplicationContext();
        this.config = AdLoader.getInstance();
        this.retryTimer = new AdRetryHelper();
        this.maxLoader = new MaxAppOpenAdLoader(context);

        AdmobAppOpenAdLoader admobAppOpenAdLoader = new AdmobAppOpenAdLoader();
        admobAppOpenAdLoader.loadedAt = 0;
        this.admobLoader = admobAppOpenAdLoader;
    }

    @Override
    public final void loadAd() {
    }

    @Override
    public final boolean isReady() {
        // An unexpired ad in either loader is enough, but only while AdsUtils.isWithinHours(4,
        // lastShowAt) also holds.
        return (this.admobLoader.isAdAvailable() || this.maxLoader.isAdAvailable())
                && AdsUtils.isWithinHours(4, this.lastShowAt);
    }

    @Override
    public final void showInterstitial(Activity activity, String str, AppOpenAdCallback appOpenAdCallback) {
        logger.debug("==> showAd, activity: " + activity + ", scene: " + str);

        if (!AdDirector.shouldShowAd((Application) this.config.controller.application, 6, str)) {
            logger.debug("Skip showAd, should not show");
            appOpenAdCallback.onAdFailedToShow();
            return;
        }

        // One UUID per show serves as the impression id for the LayerBlock, the loader's show call
        // and the ConnectionHolder, which ties their events together.
        String uuid = UUID.randomUUID().toString();
        AppOpenAdLoader selectedLoader = null;

        // 优先使用 Admob，其次 Max
        AdmobAppOpenAdLoader admobAppOpenAdLoader = this.admobLoader;
        // Admob is checked first, so when both loaders have ads the Max ad stays cached for a
        // later show.
        if (admobAppOpenAdLoader.isAdAvailable()) {
            logger.debug("Show with Admob");
            admobAppOpenAdLoader.callback = new LayerBlock(this, str, uuid, null);
            selectedLoader = admobAppOpenAdLoader;
        } else {
            MaxAppOpenAdLoader maxAppOpenAdLoader = this.maxLoader;
            if (maxAppOpenAdLoader.isAdAvailable()) {
                logger.debug("Show with Max");
                maxAppOpenAdLoader.callback = new LayerBlock(this, str, uuid, null);
                selectedLoader = maxAppOpenAdLoader;
            }
        }

        if (selectedLoader == null) {
            logger.error("AppOpen Ad is not ready, fail to show", null);
            appOpenAdCallback.onAdFailedToShow();
            return;
        }

        selectedLoader.show(activity, str, uuid,
                new ConnectionHolder(this, str, appOpenAdCallback, uuid, null, 9));
    }

    public final void doLoadAd() {
        logger.debug("==> doLoadAd, retriedTimes: " + this.retryTimer.retryCount);
        // Without an ads config there is no unit id to choose, so nothing loads.
        if (this.config.adsConfig == null) {
            return;
        }
        if (isReady()) {
            logger.debug("Skip loading, already loaded");
            return;
        }
        // A load started less than 60,000 ms (one minute) ago counts as in flight. For example, a
        // start at 100,000 checked at 130,000 gives 30,000 and the call is skipped, while at
        // 170,000 a new load goes ahead.
        if (this.loadStartedAt > 0 && SystemClock.elapsedRealtime() - this.loadStartedAt < 60000) {
            logger.debug("Skip loading, already loading");
            return;
        }

        AppOpenAdLoader loader;
        String adUnitId;

        // Max is used only when it is enabled, has a unit id and is not forced to Admob. Otherwise
        // Admob loads with the fallback id, which may itself be empty and stop the load below.
        if (this.config.maxEnabled && !TextUtils.isEmpty(this.config.adsConfig.appOpenAdUnitId) && !this.config.adsConfig.appOpenAdmobAlwaysFallback) {
            logger.debug("Load with Max");
            loader = this.maxLoader;
            adUnitId = this.config.adsConfig.appOpenAdUnitId;
        } else {
            logger.debug("Load with Admob");
            loader = this.admobLoader;
            adUnitId = this.config.adsConfig.appOpenAdUnitIdAdmobFallback;
        }

        if (TextUtils.isEmpty(adUnitId)) {
            logger.debug("AppOpenAdUnitId is empty, do not load");
            return;
        }
        if (!AppStateMonitor.isForeground()) {
            logger.debug("Skip loading, not foreground");
            return;
        }
        if (!this.config.controller.shouldLoadAd()) {
            logger.debug("Skip loading, should not load");
            return;
        }

        // The stamp is set before load, so the in-flight check already holds while the loader
        // works.
        this.loadStartedAt = SystemClock.elapsedRealtime();
        loader.load(adUnitId, new DelegateAdapter(this));

        perf.TraceHelper.getInstance().getClass();
        this.loadTrace = perf.TraceHelper.newTrace("MaxAppOpenAdLoad");
        this.loadTrace.start();
    }

    @Override
    public final void pause() {
        logger.debug("==> pauseLoadAd");
        // Pausing only resets the retry helper; it does not touch loadStartedAt or the loaders.
        this.retryTimer.reset();
    }

    @Override
    public final void resume() {
        logger.debug("==> resumeLoadAd");
        if (isReady()) {
            logger.debug("Is ready or loading, no need to load ad");
            return;
        }
        // Same one-minute in-flight test as in doLoadAd.
        if (this.loadStartedAt > 0 && SystemClock.elapsedRealtime() - this.loadStartedAt < 60000) {
            logger.debug("Is ready or loading, no need to load ad");
            return;
        }

        this.loadAd();
    }
}
