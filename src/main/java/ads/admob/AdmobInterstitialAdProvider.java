/*
 * Shows interstitial ads taken from the preloader that InterstitialAdPreloaderRegistry keeps under
 * preloadId, and pauses or resumes that preloader with the app. showAd checks director permission,
 * readiness, preloadId and a non-null ad, and sends any failure to the caller's listener. On
 * success it builds a callback carrying a new adId and the caller's extras, then shows. pause and
 * resume share lastLoadTime and loadTrace, limiting load attempts to one a minute with at most one
 * open trace.
 */
package ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.firebase.perf.metrics.Trace;

import java.util.UUID;

import ads.director.AdDirector;
import ads.interstitial.InterstitialAdUnit;
import app.ads4.AdLoader;
import app.ads4.AppForegroundState;
import app.ads4.InterstitialAdapter;
import app.ads4.InterstitialShowCallback;
import app.lifecycle.AppLogger2;
import perf.TraceFactory;
import preload.AdPreloader;
import preload.InterstitialAdPreloaderRegistry;

public final class AdmobInterstitialAdProvider implements InterstitialAdapter {

    public static final AppLogger2 logger = new AppLogger2("AdmobInterstitialAdProvider");

    public final Context context;
    public final AdLoader adManager;

    /**
     * Trace of the load attempt in progress; null when none is open.
     */
    public Trace loadTrace;
    /**
     * elapsedRealtime of the last attempt; 0 after pause or before any attempt, which skips the
     * one-minute wait.
     */
    public long lastLoadTime;
    /**
     * Registry key; while it is null, isReady is false and showAd fails.
     */
    public String preloadId;

    public AdmobInterstitialAdProvider(Context context) {
        this.context = context.getApplicationContext();
        this.adManager = AdLoader.getInstance();
    }

    @Override
    public boolean isReady() {
        if (preloadId != null) {
            final AdPreloader preloader = InterstitialAdPreloaderRegistry.get(preloadId);
            // A missing preloader counts as zero, so only one or more available ads make this
            // true.
            return (preloader == null ? 0 : preloader.getAvailableCount()) > 0;
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, String scene, InterstitialShowCallback listener) {
        if (!AdDirector.shouldShowAd((Application) adManager.controller.appContext, 1, scene)) {
            logger.debug("Skip showAd, should not show");
            listener.onAdFailedToShow();
            return;
        }
        if (!isReady()) {
            logger.error("Interstitial Ad is not ready, fail to to show", null);
            listener.onAdFailedToShow();
            return;
        }
        // Extras come from the caller's listener and travel with every event of this show into
        // AdEventInfo.
        final Bundle extras = listener.getExtras();
        // Copied to a local so the lookup and the callback use one id even if the field changes
        // meanwhile.
        final String currentPreloadId = preloadId;
        if (currentPreloadId == null) {
            logger.error("PreloadId is null, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }
        @SuppressWarnings("all")
        final AdPreloader preloader = InterstitialAdPreloaderRegistry.get(currentPreloadId);
        final InterstitialAdUnit ad = (InterstitialAdUnit) (preloader == null ? null : preloader.takeAd());
        // A missing preloader and an empty one both end in this failure path.
        if (ad == null) {
            logger.error("pollAd returned null, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }
        // A fresh id for each show links all callback events of this showing.
        final String adId = UUID.randomUUID().toString();
        // The callback is set before show() so no early event is lost.
        ad.setAdEventCallback(new AdmobInterstitialAdCallback(this, currentPreloadId, ad, scene, adId, extras, listener));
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
            final AdPreloader preloader = InterstitialAdPreloaderRegistry.get(currentPreloadId);
            if (preloader != null) {
                preloader.pause();
            }
            // Cleared so the first resume after a pause may attempt a load straight away.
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
        // No ads-config check here, unlike the app-open provider; foreground state and controller
        // permission are the only gates.
        if (!shouldLoad()) {
            return;
        }
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            final AdPreloader preloader = InterstitialAdPreloaderRegistry.get(currentPreloadId);
            if ((preloader == null ? null : preloader.config) != null) {
                final AdPreloader resumedPreloader = InterstitialAdPreloaderRegistry.get(currentPreloadId);
                if (resumedPreloader != null) {
                    resumedPreloader.resume();
                }
                // At most one load attempt per minute
                if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60_000L)) {
                    // Recorded before the trace check, so a still-open trace does not stop the
                    // clock. Example: last attempt at 200000 ms, now 250000 ms, a gap of 50000 ms
                    // under 60000, so it is skipped.
                    lastLoadTime = SystemClock.elapsedRealtime();
                    if (loadTrace != null) {
                        return;
                    }
                    loadTrace = TraceFactory.getInstance().newTrace("AdmobInterstitialAdLoad");
                    loadTrace.start();
                } else {
                    logger.debug("Is ready or loading, no need to load ad");
                }
                return;
            }
        }
        // Without a configured preloader, the same readiness and one-minute checks guard loadAd().
        if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60_000L)) {
            loadAd();
        } else {
            logger.debug("Is ready or loading, no need to load ad");
        }
    }

    /**
     * True only when the app is in the foreground and the controller allows ad loading.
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
