/*
 * Shows app-open ads taken from the preloader that AppOpenAdPreloaderRegistry keeps under
 * preloadId, and pauses or resumes that preloader with the app. showAd passes through gates for
 * director permission, readiness, preloadId and a non-null ad, and reports any failure to the
 * caller's listener. On success it attaches a fresh callback and shows the ad. pause and resume
 * share lastLoadTime and loadTrace to allow at most one load attempt a minute and one open trace
 * at a time.
 */
package ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.google.firebase.perf.metrics.Trace;

import java.util.UUID;

import ads.AppOpenAdUnit;
import ads.director.AdDirector;
import app.ads.listener.AppOpenAdCallback;
import app.ads4.AdLoader;
import app.ads4.AppForegroundState;
import app.ads4.AppOpenAdapter;
import app.lifecycle.AppLogger2;
import perf.TraceFactory;
import preload.AdPreloader;
import preload.AppOpenAdPreloaderRegistry;

public final class AdmobAppOpenAdProvider implements AppOpenAdapter {

    public static final AppLogger2 logger = new AppLogger2("AdmobAppOpenAdProvider");

    public final Context context;
    public final AdLoader adManager;

    /**
     * Performance trace of the load attempt in progress; null when none is open.
     */
    public Trace loadTrace;
    /**
     * elapsedRealtime of the last load attempt; 0 means none yet or reset by pause, which lets
     * resume try at once.
     */
    public long lastLoadTime;
    /**
     * Key into AppOpenAdPreloaderRegistry; while it is null, isReady is false and showAd fails.
     */
    public String preloadId;

    public AdmobAppOpenAdProvider(Context context) {
        this.context = context.getApplicationContext();
        this.adManager = AdLoader.getInstance();
    }

    @Override
    public boolean isReady() {
        if (preloadId != null) {
            final AdPreloader preloader = AppOpenAdPreloaderRegistry.get(preloadId);
            // A missing preloader counts as zero ads, so the result is true only with at least one
            // ad available.
            return (preloader == null ? 0 : preloader.getAvailableCount()) > 0;
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, String scene, AppOpenAdCallback listener) {
        logger.debug("==> showAd, activity: " + activity + ", scene: " + scene);
        if (!AdDirector.shouldShowAd((Application) adManager.controller.appContext, 6, scene)) {
            logger.debug("Skip showAd, should not show");
            listener.onAdFailedToShow();
            return;
        }
        if (!isReady()) {
            logger.error("AppOpen Ad is not ready, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }
        final String currentPreloadId = preloadId;
        if (currentPreloadId == null) {
            logger.error("PreloadId is null, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }
        @SuppressWarnings("all")
        final AdPreloader preloader = AppOpenAdPreloaderRegistry.get(currentPreloadId);
        final AppOpenAdUnit ad = (AppOpenAdUnit) (preloader == null ? null : preloader.takeAd());
        if (ad == null) {
            logger.error("pollAd returned null, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }
        // A new random id for each show, which the callback attaches to every event from this
        // showing.
        final String adId = UUID.randomUUID().toString();
        // The callback is attached before show() so events fired during display reach it; extras
        // are null for app-open ads.
        ad.setAdEventCallback(new AdmobAppOpenAdCallback(this, currentPreloadId, ad, scene, adId, null, listener));
        ad.show(activity);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void pause() {
        logger.debug("==> pauseLoadAd");
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            logger.debug("Pause preloader: " + currentPreloadId + ", isAdReady: " + isReady());
            final AdPreloader preloader = AppOpenAdPreloaderRegistry.get(currentPreloadId);
            if (preloader != null) {
                preloader.pause();
            }
            // Reset so the next resume is not held back by the one-minute limit.
            lastLoadTime = 0L;
            final Trace trace = loadTrace;
            if (trace != null) {
                trace.stop();
                loadTrace = null;
            }
        }
    }

    @Override
    public void resume() {
        logger.debug("==> resumeLoadAd");
        // Nothing resumes until ads config exists; the other providers skip this check.
        if (adManager.adsConfig == null) {
            return;
        }
        if (!shouldLoad()) {
            return;
        }
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            final AdPreloader preloader = AppOpenAdPreloaderRegistry.get(currentPreloadId);
            if ((preloader == null ? null : preloader.config) != null) {
                final AdPreloader resumedPreloader = AppOpenAdPreloaderRegistry.get(currentPreloadId);
                if (resumedPreloader != null) {
                    resumedPreloader.resume();
                }
                // At most one load attempt per minute
                if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60_000L)) {
                    // The timestamp is set before the trace check, so an attempt counts toward the
                    // limit even while a trace is open. Example: last attempt at 100000 ms and now
                    // 130000 ms gives 30000, under 60000, so it is skipped; at 160000 ms it
                    // proceeds.
                    lastLoadTime = SystemClock.elapsedRealtime();
                    // An open trace already times an attempt, so it is left running.
                    if (loadTrace != null) {
                        return;
                    }
                    loadTrace = TraceFactory.getInstance().newTrace("AdmobAppOpenAdLoad");
                    loadTrace.start();
                } else {
                    logger.debug("Is ready or loading, no need to load ad");
                }
                return;
            }
        }
        if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60_000L)) {
            loadAd();
        } else {
            logger.debug("Is ready or loading, no need to load ad");
        }
    }

    /**
     * Loading is allowed only while the app is in the foreground and the controller permits ad
     * loading.
     */
    public boolean shouldLoad() {
        if (!AppForegroundState.isForeground()) {
            logger.debug("Skip loading, not foreground");
            return false;
        }
        if (!adManager.controller.shouldLoadAds()) {
            logger.debug("Skip loading, should not load");
            return false;
        }
        return true;
    }


}
