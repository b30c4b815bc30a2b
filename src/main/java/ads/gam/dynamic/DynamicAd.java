/*
 * Shared state and lifecycle for one waterfall ad unit: its format, unit config, extras, a
 * volatile state code, and an ExpirationHandler created with the unit's expiration time and this
 * ad as listener. On expiry, the ad tracks the event through the AdTracker in host, tells its
 * weakly held listener, and destroys itself. destroy either stops expiry and removes the ad from
 * the tracker, or only releases the ad's unit reservations in the shared AdManager. notifyAdShown
 * marks the ad as shown and stops expiry.
 */
package ads.gam.dynamic;

import adkit.TaggedLogger;

import android.content.Context;

import app.ads4.TaggedHolder;
import app.animation.GenderCodec;

import bridge.AdCallbackBridge;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import jobs.IndexedRunnable;

import sdk.MainPoster;
import sdk.SdkLogs;

public abstract class DynamicAd implements ExpirationHandler.Listener {
    public final AdsFormat format;
    public final TaggedHolder host;
    public final Waterfall.Configuration.AdUnit unit;
    /**
     * Returned by FullscreenAdAdapter.getExtras. As a ConcurrentHashMap it can be read and written
     * from different threads without extra locking.
     */
    public final ConcurrentHashMap extras = new ConcurrentHashMap();
    public final TaggedLogger logger = new TaggedLogger("GAMDynamicAd");
    /**
     * Starts at 1. The code here sets 5 when shown and 6 on expiry; FullscreenAdAdapter.show
     * treats 3 as ready and 6 as expired.
     */
    public volatile int state = 1;
    /**
     * Weak, so the ad does not keep its listener reachable. Set by FullscreenAdAdapter.load and
     * cleared by destroy.
     */
    public WeakReference listenerRef;
    public final ExpirationHandler expirationHandler;

    public abstract void load();

    public DynamicAd(TagFilter tagFilter, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder taggedHolder) {
        // Throws NullPointerException when tagFilter is null.
        tagFilter.getClass();
        this.format = adsFormat;
        this.unit = adUnit;
        this.host = taggedHolder;
        this.expirationHandler = new ExpirationHandler(adUnit.getExpirationTime(), this);
    }

    public abstract void fetch(Context context, AdEventContext adEventContext);

    @Override
    public String toString() {
        return this.logger + ", " + AdUnitFormatter.describeUnit(this.unit);
    }

    @Override // io.bidmachine.ExpirationHandler.Listener
    public final void onExpired() {
        boolean rank;
        int i = this.state;
        // A nonzero state whose GenderCodec rank is 4 or more makes expiry a no-op.
        if (i != 0 && GenderCodec.rank(i) >= 4) {
            rank = true;
        } else {
            rank = false;
        }
        if (rank) {
            return;
        }
        SdkLogs.post(this.logger, new AdDescriptionSupplier(this, 1));
        TaggedHolder taggedHolder = this.host;
        ((AdTracker) taggedHolder.value).track(TrackEventType.AdUnitExpired, this.unit, this, null);
        // From this point FullscreenAdAdapter.show reports the ad as expired.
        this.state = 6;
        Reference reference = this.listenerRef;
        AdCallback adCallback = null;
        if (reference != null) {
            adCallback = (AdCallback) reference.get();
        }
        if (adCallback != null) {
            ((AdCallbackBridge) ((AbstractAdHolder) adCallback).source).onExpired();
        }
        // Passes true, so expiry stops the handler and removes the ad from the tracker instead of
        // only releasing its units.
        destroy(true);
    }

    /**
     * With z true, stops expiry, posts an IndexedRunnable to the main poster and removes the ad
     * from the tracker. With z false, it only drops the ad's unit reservations in the AdManager.
     * Any Throwable is logged rather than rethrown.
     */
    public final void destroy(boolean z) {
        try {
            SdkLogs.post(this.logger, new AdDescriptionSupplier(this, 2));
            // Clearing both the reference and the field means a later expiry no longer reaches the
            // old listener.
            Reference reference = this.listenerRef;
            if (reference != null) {
                reference.clear();
            }
            this.listenerRef = null;
            if (z) {
                this.expirationHandler.stop();
                MainPoster.post(new IndexedRunnable(this, 3));
            }
            AdTracker adTracker = (AdTracker) this.host.value;
            if (z) {
                adTracker.remove(this);
            } else {
                adTracker.adManager.removeAdUnits(this);
            }
        } catch (Throwable th) {
            SdkLogs.logException(th);
        }
    }

    public final void notifyAdShown() {
        SdkLogs.post(this.logger, new AdDescriptionSupplier(this, 3));
        TaggedHolder taggedHolder = this.host;
        ((AdTracker) taggedHolder.value).remove(this);
        ((AdTracker) taggedHolder.value).track(TrackEventType.AdUnitShown, this.unit, this, null);
        this.state = 5;
        this.expirationHandler.stop();
    }
}
