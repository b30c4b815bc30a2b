/*
 * Keeps a small buffer of loaded ads for one preload id, refills it one load at a time and hands
 * out the best-priced ad that has not expired. maybeLoad purges ads older than four hours under
 * this object's lock. It reserves a load only when the preloader is neither destroyed nor paused,
 * no load is pending and the buffer is below its size; startLoad then runs the subclass's loadAd
 * on the main thread. Failed or rejected loads release the reservation, and failures go through
 * scheduleRetry. All shared state is guarded by `this`, and ads are destroyed only after the lock
 * is released.
 */
package preload;

import ads_mobile_sdk.jm;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.core.Strings;

import java.util.ArrayList;
import java.util.Iterator;

import selection.ItemSelectCallback;

import logutil.LogUtils;

import app.lifecycle.AppLogger2;

import adcore.DrawingNode;
import adcore.NativeAdHolder;
import adcore.PagerState;

import app.bridge.DelegateHolder;

import adtypes.AdTypes;

import app.ads.mediation.DispatchRunnable;

import app.ads4.AdRetryHelper;

/**
 * Base class for AdMob ad preloaders.
 */
public abstract class AdPreloader {

    public final String adType;
    public final String adFormat;
    /**
     * Message of the IllegalStateException that removeBest throws when asked to pick from an empty
     * buffer.
     */
    public final String emptyError;
    public final String preloadId;
    public final AppLogger2 logger;
    /**
     * Prefix of the warning logged by onLoadFailed.
     */
    public final String tag;
    /**
     * Reset by destroy, pause and resume; asked by scheduleRetry to call back after a failed load.
     */
    public final AdRetryHelper retryScheduler = new AdRetryHelper();
    /**
     * Supplies bufferSize to maybeLoad and is passed whole to loadAd by startLoad.
     */
    public final PagerState config;
    public final DrawingNode loader;
    /**
     * Bound to the main looper so maybeLoad can move a load start onto the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Buffer of PreloadedAd entries; every read and write of it happens while holding `this`.
     */
    public final ArrayList ads = new ArrayList();

    public boolean paused;
    /**
     * Loads reserved but not yet finished. maybeLoad adds one only when it is zero or less, and
     * each failure path lowers it, clamped so it never goes below zero.
     */
    public int loadingCount;
    /**
     * Set by destroy and never cleared here, so a destroyed preloader stays inert.
     */
    public boolean destroyed;

    public AdPreloader(String preloadId, PagerState config, DrawingNode loader, AppLogger2 logger, String adType, String adFormat, String emptyError, String tag) {
        this.preloadId = preloadId;
        this.config = config;
        this.loader = loader;
        this.logger = logger;
        this.adType = adType;
        this.adFormat = adFormat;
        this.emptyError = emptyError;
        this.tag = tag;
    }

    /**
     * Ads are copied and the buffer cleared under the lock, but destroyed after it is released, so
     * ad teardown never runs while holding this object's monitor.
     */
    public final void destroy() {
        ArrayList removed;
        synchronized (this) {
            this.destroyed = true;
            this.retryScheduler.reset();
            removed = new ArrayList(this.ads);
            this.ads.clear();
        }
        destroyAll(removed);
    }

    /**
     * Counts only live ads, for example three buffered with one five hours old gives 2. The stale
     * one is destroyed, and since a slot was freed, a refill is attempted.
     */
    public final int getAvailableCount() {
        ArrayList expiredAds;
        int size;
        synchronized (this) {
            expiredAds = removeExpired();
            size = this.ads.size();
        }
        destroyAll(expiredAds);
        if (!expiredAds.isEmpty()) {
            maybeLoad();
        }
        return size;
    }

    /**
     * The decrement runs before the destroyed check so a late failure still releases its
     * reservation; after destroy nothing is logged or retried.
     */
    public final void onLoadFailed(Throwable th) {
        synchronized (this) {
            this.loadingCount = Math.max(0, this.loadingCount - 1);
            if (this.destroyed) {
                return;
            }
            logMessage(th.getMessage());
            SystemClock.elapsedRealtime();
        }
        this.logger.warn(this.tag + ", preloadId: " + this.preloadId, th);
        scheduleRetry();
    }

    /**
     * The ad is destroyed on both paths; the freed reservation lets maybeLoad try again at once
     * instead of waiting for a retry.
     */
    public final void onWrongAdLoaded(String loadedType, jm ad) {
        synchronized (this) {
            this.loadingCount = Math.max(0, this.loadingCount - 1);
            if (this.destroyed) {
                ad.destroy();
                return;
            }
        }
        ad.destroy();
        this.logger.warn(Strings.builderOf("Unexpected ", loadedType, " loaded by ").append(this.adType).append(" preloader, preloadId: ").append(this.preloadId).toString(), null);
        maybeLoad();
    }

    /**
     * Returns true only when this call moved the preloader from running to paused. Because paused
     * is set first, the getAvailableCount call inside the log message cannot start a new load.
     */
    public final boolean pause() {
        boolean wasPaused;
        synchronized (this) {
            if (this.destroyed) {
                return false;
            }
            wasPaused = this.paused;
            this.paused = true;
            this.retryScheduler.reset();
        }
        AppLogger2 log = this.logger;
        StringBuilder builder = new StringBuilder("pause, preloadId: ").append(this.preloadId).append(", numAdsAvailable: ").append(getAvailableCount()).append(", loadingCount: ");
        int count;
        synchronized (this) {
            count = this.loadingCount;
        }
        LogUtils.logWithCount(builder, count, log);
        return !wasPaused;
    }

    /**
     * Returns null when nothing live remains after purging. An ad that is handed out belongs to
     * the caller and is no longer destroyed by this preloader.
     */
    public final NativeAdHolder takeAd() {
        ArrayList expiredAds;
        PreloadedAd preloadedAd;
        synchronized (this) {
            expiredAds = removeExpired();
            preloadedAd = this.ads.isEmpty() ? null : removeBest();
        }
        destroyAll(expiredAds);
        if (!expiredAds.isEmpty()) {
            maybeLoad();
        }
        if (preloadedAd == null) {
            return null;
        }
        // Taking an ad frees a buffer slot, so a refill is requested.
        maybeLoad();
        return preloadedAd.ad;
    }

    public final void maybeLoad() {
        boolean shouldLoad;
        ArrayList expiredAds;
        synchronized (this) {
            expiredAds = removeExpired();
            // The target is at least one, so a bufferSize of 0 or less still keeps one ad ready.
            // Raising loadingCount inside the same lock means two concurrent callers cannot both
            // start a load.
            shouldLoad = !this.destroyed && !this.paused && this.loadingCount <= 0 && this.ads.size() < Math.max(1, this.config.bufferSize);
            if (shouldLoad) {
                this.loadingCount++;
            }
        }
        destroyAll(expiredAds);
        if (shouldLoad) {
            // Already on the main thread the load starts directly; otherwise it is posted to the
            // main handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startLoad();
            } else {
                this.handler.post(new DispatchRunnable(this, 27));
            }
        }
    }

    /**
     * Caller must hold `this`; every caller shown does. It uses elapsedRealtime, which is
     * unaffected by wall-clock changes, so PreloadedAd timestamps must come from the same clock.
     */
    public final ArrayList removeExpired() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ArrayList expired = new ArrayList();
        ArrayList remaining = this.ads;
        Iterator it = this.ads.iterator();
        while (it.hasNext()) {
            PreloadedAd preloadedAd = (PreloadedAd) it.next();
            // Cached ads expire after four hours.
            if (elapsedRealtime - preloadedAd.timestamp >= 14400000) {
                it.remove();
                expired.add(preloadedAd);
            }
        }
        if (!expired.isEmpty()) {
            String message = "Removed expired " + this.adFormat + ", preloadId: " + this.preloadId + ", expiredCount: " + expired.size() + ", numAdsAvailable: " + remaining.size();
            this.logger.debug(message);
        }
        return expired;
    }

    // Picks the highest-priced ad; priced ads beat unpriced ones, and ties go to the oldest.
    public final PreloadedAd removeBest() {
        PreloadedAd bestAd;
        ArrayList list = this.ads;
        int size = list.size();
        PreloadedAd best = null;
        for (int i = 0; i < size; i++) {
            PreloadedAd ad = (PreloadedAd) list.get(i);
            if (best == null) {
                best = ad;
            } else {
                Double bestPrice = best.price;
                Double adPrice = ad.price;
                // For example A(no price, t=1), B(1.5, t=5), C(1.5, t=3): B replaces A as the
                // first priced ad, then C ties B on price and is older, so C is returned.
                if (adPrice != null && bestPrice != null) {
                    int cmp = Double.compare(adPrice.doubleValue(), bestPrice.doubleValue());
                    if (cmp != 0) {
                        if (cmp > 0) {
                            bestAd = ad;
                            best = bestAd;
                        }
                    } else if (ad.timestamp < best.timestamp) {
                        bestAd = ad;
                        best = bestAd;
                    }
                } else {
                    if (adPrice != null) {
                        bestAd = ad;
                        best = bestAd;
                    } else if (bestPrice == null && ad.timestamp < best.timestamp) {
                        bestAd = ad;
                        best = bestAd;
                    }
                }
            }
        }
        // Only reachable with an empty buffer; takeAd checks isEmpty before calling.
        if (best == null) {
            throw new IllegalStateException(this.emptyError);
        }
        // Removal is by identity, so exactly the chosen instance leaves the list even if another
        // entry looks equal.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (it.next() == best) {
                it.remove();
                break;
            }
        }
        return best;
    }

    /**
     * Returns true when this call un-paused the preloader, then tries to refill at once because
     * pause blocked loading.
     */
    public final boolean resume() {
        boolean wasPaused;
        synchronized (this) {
            if (this.destroyed) {
                return false;
            }
            wasPaused = this.paused;
            this.paused = false;
            SystemClock.elapsedRealtime();
            this.retryScheduler.reset();
        }
        AppLogger2 log = this.logger;
        StringBuilder builder = new StringBuilder("resume, preloadId: ").append(this.preloadId).append(", numAdsAvailable: ").append(getAvailableCount()).append(", loadingCount: ");
        int count;
        synchronized (this) {
            count = this.loadingCount;
        }
        log.debug(builder.append(count).toString());
        maybeLoad();
        return wasPaused;
    }

    /**
     * A retry is not scheduled while destroyed or paused; the log reads retryCount and retryDelay
     * after scheduling, so it shows the attempt just queued.
     */
    public final void scheduleRetry() {
        synchronized (this) {
            if (this.destroyed || this.paused) {
                return;
            }
        }
        this.retryScheduler.scheduleRetry(new ItemSelectCallback(this, 24));
        AppLogger2 log = this.logger;
        AdTypes.logWithDelay(new StringBuilder("Retry: ").append((long) this.retryScheduler.retryCount).append(", DelayTime: "), this.retryScheduler.retryDelay, log);
    }

    /**
     * The state is checked again because this may run later from the handler. A preloader
     * destroyed or paused in between gives back the reservation maybeLoad took.
     */
    public final void startLoad() {
        synchronized (this) {
            if (this.destroyed || this.paused) {
                this.loadingCount = Math.max(0, this.loadingCount - 1);
                return;
            }
        }
        try {
            // An exception thrown synchronously by loadAd is treated as a failed load, so the
            // reservation is released and a retry follows.
            loadAd(this.config, new DelegateHolder(this));
        } catch (Throwable th) {
            onLoadFailed(th);
        }
    }

    /**
     * Subclasses read the price reflectively; null means no price could be found.
     */
    public abstract Double getValue(NativeAdHolder nativeAdHolder);

    /**
     * Implementations report the outcome through the DelegateHolder, which wraps this preloader.
     */
    public abstract void loadAd(PagerState config, DelegateHolder delegateHolder);

    public static void logMessage(String str) {
        if (str == null || str.isEmpty()) {
            return;
        }
        String flattened = str.replace('\n', ' ').replace('\r', ' ');
        if (flattened.length() > 100) {
            flattened.substring(0, 100);
        }
    }

    /**
     * Called with lists already detached from the buffer, outside the lock.
     */
    public static void destroyAll(ArrayList list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((PreloadedAd) list.get(i)).ad.destroy();
        }
    }
}
