/*
 * Shows rewarded ads from the preloader that RewardedAdPreloaderRegistry keeps under preloadId,
 * and pauses or resumes it with the app. showAd checks director permission under the fixed scene
 * "R_Test", readiness, preloadId and a non-null ad, and returns after a log on any failure. On
 * success it makes a fresh adId and an AtomicBoolean reward flag, shares the flag between the
 * event callback and the reward listener, then shows. pause and resume share lastLoadTime and
 * loadTrace, limiting load attempts to one a minute.
 */
package ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.google.firebase.perf.metrics.Trace;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.director.AdDirector;
import app.ads4.AdLoader;
import app.ads4.AppForegroundState;
import app.ads4.RewardedAdapter;
import app.lifecycle.AppLogger2;
import app.rewarded.RewardedAd2;
import ads.RewardedShowCallback;
import perf.TraceFactory;
import preload.AdPreloader;
import preload.RewardedAdPreloaderRegistry;
import reward.RewardFlagListener;

public final class AdmobRewardedAdProvider implements RewardedAdapter {

    public static final AppLogger2 logger = new AppLogger2("AdmobRewardedAdProvider");

    public final Context context;
    public final AdLoader adManager;

    /**
     * Trace of the load attempt in progress; null when none is open.
     */
    public Trace loadTrace;
    /**
     * elapsedRealtime of the last attempt; 0 before any attempt or after pause.
     */
    public long lastLoadTime;
    /**
     * Registry key; while it is null, isReady is false and showAd stops early.
     */
    public String preloadId;

    public AdmobRewardedAdProvider(Context context) {
        this.context = context.getApplicationContext();
        this.adManager = AdLoader.getInstance();
    }

    @Override
    public boolean isReady() {
        if (preloadId != null) {
            final AdPreloader preloader = RewardedAdPreloaderRegistry.get(preloadId);
            // A missing preloader counts as zero ads available.
            return (preloader == null ? 0 : preloader.getAvailableCount()) > 0;
        }
        return false;
    }

    @Override
    public void pause() {
        logger.debug("==> pauseLoadAd");
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            final AdPreloader preloader = RewardedAdPreloaderRegistry.get(currentPreloadId);
            if (preloader != null) {
                preloader.pause();
            }
            // Reset so the first resume after a pause is not throttled.
            lastLoadTime = 0L;
            final Trace trace = loadTrace;
            if (trace != null) {
                trace.stop();
                loadTrace = null;
            }
        }
    }

    @Override
    public void showAd(Activity activity, RewardedShowCallback listener) {
        // The scene is fixed here rather than supplied by the caller.
        if (!AdDirector.shouldShowAd((Application) adManager.controller.appContext, 2, "R_Test")) {
            logger.debug("Skip showAd, should not show");
            return;
        }
        if (!isReady()) {
            logger.error("Rewarded Ad is not ready, fail to to show", null);
            return;
        }
        final String currentPreloadId = preloadId;
        if (currentPreloadId == null) {
            logger.error("PreloadId is null, fail to show", null);
            return;
        }
        @SuppressWarnings("all")
        final AdPreloader preloader = RewardedAdPreloaderRegistry.get(currentPreloadId);
        final RewardedAd2 ad = (RewardedAd2) (preloader == null ? null : preloader.takeAd());
        if (ad == null) {
            logger.error("pollAd returned null, fail to show", null);
            return;
        }
        final String adId = UUID.randomUUID().toString();
        // Starts false, and one object goes to both the callback and RewardFlagListener, so both
        // refer to the same value.
        final AtomicBoolean rewardGranted = new AtomicBoolean(false);
        // Attached before show() so events during display reach the callback.
        ad.setAdEventCallback(new AdmobRewardedAdCallback(this, currentPreloadId, ad, adId, rewardGranted, listener));
        ad.show(activity, new RewardFlagListener(rewardGranted, 1));
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void resume() {
        logger.debug("==> resumeLoadAd");
        // Foreground state and controller permission are the only gates; there is no ads-config
        // check.
        if (!shouldLoad()) {
            return;
        }
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            final AdPreloader preloader = RewardedAdPreloaderRegistry.get(currentPreloadId);
            if ((preloader == null ? null : preloader.config) != null) {
                final AdPreloader resumedPreloader = RewardedAdPreloaderRegistry.get(currentPreloadId);
                if (resumedPreloader != null) {
                    resumedPreloader.resume();
                }
                if (!isReady()) {
                    // At most one load attempt per minute
                    if (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60_000L) {
                        // Set before the trace check, so an open trace still counts. Example: last
                        // attempt at 30000 ms, now 80000 ms gives 50000, under 60000, so it is
                        // skipped.
                        lastLoadTime = SystemClock.elapsedRealtime();
                        // An open trace already times an attempt and is left running.
                        if (loadTrace != null) {
                            return;
                        }
                        loadTrace = TraceFactory.getInstance().newTrace("AdmobRewardedAdLoad");
                        loadTrace.start();
                    }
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
