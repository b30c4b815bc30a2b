/*
 * Serves native ads from the preloader that NativeAdPreloaderRegistry keeps under preloadId, and
 * pauses or resumes it with the app. Showing is handed off as a queued task, and only for
 * AdmobNativeAdPresenter renderers. pause and resume share lastLoadTime and loadTrace, allowing at
 * most one load attempt a minute and one open trace at a time.
 */
package ads.admob;

import android.os.SystemClock;

import com.google.firebase.perf.metrics.Trace;

import app.ads4.AdLoader;
import app.ads4.AppForegroundState;
import app.ads4.NativeAdAdapter;
import app.ads4.NativeAdRenderer;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.support2.CallbackTask;
import perf.TraceFactory;
import preload.AdPreloader;
import preload.NativeAdPreloaderRegistry;

public final class AdmobNativeAdProvider implements NativeAdAdapter {

    public static final AppLogger2 logger = new AppLogger2("AdmobNativeAdProvider");

    public final AdLoader adManager;
    public final boolean isFullScreen;

    /**
     * Trace of the load attempt in progress; null when none.
     */
    public Trace loadTrace;

    public AdmobNativeAdProvider(boolean isFullScreen) {
        this.adManager = AdLoader.getInstance();
        this.isFullScreen = isFullScreen;
    }

    @Override
    public boolean isReady() {
        if (preloadId != null) {
            final AdPreloader preloader = NativeAdPreloaderRegistry.get(preloadId);
            // A missing preloader counts as zero available ads.
            return (preloader == null ? 0 : preloader.getAvailableCount()) > 0;
        }
        return false;
    }

    @Override
    public void showNativeAd(NativeAdRenderer adview) {
        if (!(adview instanceof AdmobNativeAdPresenter)) {
            // Any other renderer type returns without a task, callback or log.
            return;
        }
        // Posted rather than run here, handing the task this provider and the presenter.
        AppContext.post(new CallbackTask(5, this, adview));
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void pause() {
        logger.debug("==> pauseLoadAd");
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            final AdPreloader preloader = NativeAdPreloaderRegistry.get(currentPreloadId);
            if (preloader != null) {
                preloader.pause();
            }
            // Zero lets the next resume try to load at once.
            lastLoadTime = 0L;
            final Trace trace = loadTrace;
            if (trace != null) {
                trace.stop();
                loadTrace = null;
            }
        }
    }

    /**
     * elapsedRealtime of the last load attempt, or 0 when none or after pause.
     */
    public long lastLoadTime;
    public String preloadId;

    @Override
    public void resume() {
        logger.debug("==> resumeLoadAd");
        if (!shouldLoad()) {
            return;
        }
        final String currentPreloadId = preloadId;
        if (currentPreloadId != null) {
            final AdPreloader preloader = NativeAdPreloaderRegistry.get(currentPreloadId);
            if ((preloader == null ? null : preloader.config) != null) {
                final AdPreloader resumedPreloader = NativeAdPreloaderRegistry.get(currentPreloadId);
                if (resumedPreloader != null) {
                    resumedPreloader.resume();
                }
                // When an ad is already available, nothing is recorded and no trace starts.
                if (!isReady()) {
                    // At most one load attempt per minute
                    if (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60_000L) {
                        // Set before the trace check, so an open trace still counts as an attempt.
                        // Example: last at 10000 ms, now 75000 ms gives 65000, at least 60000, so
                        // this attempt proceeds.
                        lastLoadTime = SystemClock.elapsedRealtime();
                        if (loadTrace != null) {
                            return;
                        }
                        loadTrace = TraceFactory.getInstance().newTrace("AdmobNativeAdLoad");
                        loadTrace.start();
                    }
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
     * Loading is allowed only in the foreground and when the controller permits it.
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
