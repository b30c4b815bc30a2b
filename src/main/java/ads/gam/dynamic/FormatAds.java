package ads.gam.dynamic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchTask;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import sdk.MainPoster;
import sorting.SortKey;

/**
 * The waterfall loader of one format: a pass walks the format's ad units in order and has each
 * fetched by the dynamic ad the AdManager lists for it (DispatchTask kind 22), the tracker keeping
 * each unit's result. running is set during a pass, requested once loading was first asked for,
 * and retryPending when a load was asked for while no pass ran; retryCount counts the passes run
 * again since the first request.
 */
public final class FormatAds {
    public final Context context;
    public final TagFilter tagFilter;
    public final AdsFormat format;
    public final Waterfall.Configuration configuration;
    public final SortKey eventSink;
    public final GamAdsManager manager;
    public final AdManager adManager;
    public final EventConfigHolder eventConfig;
    public final RetryPolicy retryPolicy;
    public final AdTracker tracker;

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean requested = new AtomicBoolean(false);
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public FormatAds(Context context, TagFilter tagFilter, AdsFormat format, Waterfall.Configuration configuration, SortKey eventSink, GamAdsManager manager, AdManager adManager, EventConfigHolder eventConfig, RetryPolicy retryPolicy) {
        this.context = context;
        this.tagFilter = tagFilter;
        this.format = format;
        this.configuration = configuration;
        this.eventSink = eventSink;
        this.manager = manager;
        this.adManager = adManager;
        this.eventConfig = eventConfig;
        this.retryPolicy = retryPolicy;
        this.tracker = new AdTracker(adManager);
    }

    /** Runs one pass over the ad units, then ends it (see finishLoad). */
    public final void startLoad() {
        this.running.set(true);
        AdEventContext eventContext = new AdEventContext(this.tracker);
        for (Waterfall.Configuration.AdUnit unit : this.configuration.getAdUnitsList()) {
            DynamicAd ad = listedAd(unit);
            if (ad == null) {
                // No ad object stands for this unit, so it is lost without a fetch.
                this.tracker.track(TrackEventType.AdUnitLoss, unit, null, null);
                this.tracker.setResult(unit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, null);
                continue;
            }
            MainPoster.post(new DispatchTask(ad, this.context, eventContext, 22));
        }
        finishLoad();
    }

    /** The ad the AdManager lists for this unit and format, or null. */
    private DynamicAd listedAd(Waterfall.Configuration.AdUnit unit) {
        synchronized (this.adManager.adsLock) {
            Iterator it = this.adManager.ads.iterator();
            while (it.hasNext()) {
                DynamicAd ad = (DynamicAd) it.next();
                if (ad.format == this.format && ad.unit == unit) {
                    return ad;
                }
            }
        }
        return null;
    }

    /** Ends the pass; a load asked for meanwhile runs the pass again after the retry policy's wait. */
    private void finishLoad() {
        this.running.set(false);
        if (this.retryPending.getAndSet(false)) {
            int retry = this.retryCount.incrementAndGet();
            new Handler(Looper.getMainLooper()).postDelayed(this::startLoad, this.retryPolicy.delayMillis(retry));
        }
    }
}
