/*
 * Sets up GAM dynamic ads for one waterfall context. It obtains the AdManager shared by all
 * instances with the same tag and builds a FormatAds for each configuration whose format name is
 * known. requestLoad starts loading for a format or marks a retry as pending. The static failLoad
 * lets adapters destroy a rejected ad and report the load failure.
 */
package ads.gam.dynamic;

import adkit.AdFailure;
import adkit.TaggedLogger;

import android.content.Context;

import app.animation.GenderCodec;

import bridge.AdCallbackBridge;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import sorting.SortKey;

public final class GamAdsManager implements ManagerRef {
    public final AdManager adManager;
    public final EnumMap adsByFormat;
    public final SortKey eventSink;
    public final TaggedLogger logger = new TaggedLogger("GAMDynamicNetwork");
    /**
     * Static registry of AdManagers by tag, guarded by managersLock.
     */
    public static final HashMap managers = new HashMap();
    public static final Object managersLock = new Object();
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Configurations with unknown format names are skipped, and a later configuration with an
     * already seen format replaces the earlier one. All FormatAds share one EventConfigHolder and
     * one RetryPolicy.
     */
    public GamAdsManager(Context context, TagFilter tagFilter, Waterfall.Context waterfallContext, SortKey sortKey) {
        AdManager lockedManager;
        String tag = tagFilter.tag;
        AdManager manager;
        // A miss here is checked again inside a second locked block, so two constructors racing
        // for a new tag still end up sharing one AdManager.
        synchronized (managersLock) {
            manager = (AdManager) managers.get(tag);
        }
        if (manager == null) {
            synchronized (managersLock) {
                lockedManager = (AdManager) managers.get(tag);
                if (lockedManager == null) {
                    lockedManager = new AdManager(tag);
                    managers.put(tag, lockedManager);
                }
            }
            manager = lockedManager;
        }
        this.eventSink = sortKey;
        this.adManager = manager;
        this.adsByFormat = new EnumMap(AdsFormat.class);
        EventConfigHolder eventConfigHolder = new EventConfigHolder(waterfallContext.getEventConfig());
        RetryPolicy retryPolicy = new RetryPolicy();
        Iterator it = waterfallContext.getConfigurationsList().iterator();
        while (it.hasNext()) {
            Waterfall.Configuration configuration = (Waterfall.Configuration) it.next();
            AdsFormat format = AdsFormat.byRemoteName(configuration.getFormat());
            if (format != null) {
                this.adsByFormat.put(format, new FormatAds(context, tagFilter, format, configuration, sortKey, this, manager, eventConfigHolder, retryPolicy));
            }
        }
    }

    /**
     * Returns false only when no configuration exists for the format. The first request starts
     * loading and resets retryCount to 0. Later requests start nothing; if retryWhenIdle is set
     * and loading is not running, they set retryPending.
     */
    public final boolean requestLoad(AdsFormat adsFormat, boolean retryWhenIdle) {
        FormatAds formatAds = (FormatAds) this.adsByFormat.get(adsFormat);
        if (formatAds == null) {
            return false;
        }
        AtomicBoolean running = formatAds.running;
        // compareAndSet lets exactly one caller perform the first start, even when calls run
        // concurrently.
        if (!formatAds.requested.compareAndSet(false, true)) {
            if (retryWhenIdle && !running.get()) {
                formatAds.retryPending.set(true);
            }
        } else {
            // running is set before startLoad, so a retry request made meanwhile sees loading as
            // running and does not set retryPending.
            running.set(true);
            formatAds.retryCount.set(0);
            formatAds.startLoad();
        }
        return true;
    }

    /**
     * With a null ad, only the failure is reported. Otherwise the ad is destroyed with true when
     * its state is nonzero and ranks 4 or more, and with false (unit release only) otherwise,
     * before onLoadFailed is called.
     */
    public static void failLoad(AbstractAdHolder holder, DynamicAd dynamicAd, AdFailure adError) {
        DynamicAd dynamicAd2;
        if (dynamicAd != null) {
            int state = dynamicAd.state;
            if (state == 0 || GenderCodec.rank(state) < 4) {
                dynamicAd2 = null;
            } else {
                dynamicAd2 = dynamicAd;
            }
            dynamicAd.destroy(dynamicAd2 != null);
        }
        ((AdCallbackBridge) holder.source).onLoadFailed(adError);
    }
}
