/*
 * Forwards analytics events, ad revenue and in-app purchases to the Adjust SDK as one of the
 * BaseTrackHandler back ends. Purchases are turned into a parameter map and routed through
 * sendEvent. sendEvent looks up an Adjust event token for the internal event name through config
 * and drops any event that has no token. Ad revenue skips that lookup and goes straight to
 * Adjust.trackAdRevenue. init does not run the EventFlushTask itself but hands it into a callback
 * chain, so queued events stay queued until that chain runs it.
 */
package app.analytics2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.exoplayer.source.p_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import app.license.MultiplexCallback;
import app.lifecycle.AppLogger2;
import app.logging.LogUtils;
import app.misc.ConstantsProvider;
import app.misc.DimensionUtils;
import app.params.PermissionLogger;
import app.revenue.AdRevenueData;

public final class AdjustTrackHandler extends BaseTrackHandler {

    public static final AppLogger2 LOG = new AppLogger2("AdjustTrackHandler");

    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final String appToken;
    public final boolean sandboxMode;
    /**
     * Maps internal event names to Adjust event tokens; sendEvent calls config.argument(eventName)
     * and treats an empty or null result as an event Adjust does not track.
     */
    public final MultiplexCallback config;

    public AdjustTrackHandler(boolean sandboxMode, MultiplexCallback config) {
        appToken = "YOUR_ADJUST_APP_TOKEN";
        this.sandboxMode = sandboxMode;
        this.config = config;
    }

    @Override
    public void processBatch(ArrayList batchList) {

    }

    @Override
    public void init(EventFlushTask eventFlushTask) {
        LOG.debug("==> doInit");
        // The flush task is wrapped here rather than run, and the wrapper is in turn passed into
        // the listener added on the next line.
        p_2 initCallback = new p_2(16, this, eventFlushTask);
        LOG.debug("==> getFirebaseUserId");
        // Uses the application field inherited from BaseTrackHandler, so it must be set before
        // init is called.
        FirebaseAnalytics.getInstance(application).a().addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new p_2(17, this, initCallback));
        application.registerActivityLifecycleCallbacks(new PlayerListener(0));
    }

    @Override
    public void trackAdRevenue(final AdRevenueData adRevenueData) {
        // Only a source exactly equal to "max" (case-sensitive) is reported as AppLovin MAX; every
        // other source, including null, is labelled admob_sdk.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(
                "max".equals(adRevenueData.source) ? "applovin_max_sdk" : "admob_sdk"
        );
        // An empty or null currency falls back to USD, so revenue 0.02 with currency "" is sent as
        // 0.02 USD.
        adRevenue.setRevenue(adRevenueData.revenue, TextUtils.isEmpty(adRevenueData.currency) ? "USD" : adRevenueData.currency);
        adRevenue.setAdRevenueNetwork(adRevenueData.adNetwork);
        adRevenue.setAdRevenueUnit(adRevenueData.adUnitId);
        adRevenue.setAdRevenuePlacement(adRevenueData.placement);
        Adjust.trackAdRevenue(adRevenue);
    }

    @Override
    public void trackPurchase(final IapRevenueData iapData) {
        // The purchase reaches Adjust only if config maps th_in_app_purchase to a token, because
        // it goes through sendEvent. iapData.revenue is a double and is boxed to a Double under
        // "value", so sendEvent attaches it as event revenue.
        PermissionLogger event = new PermissionLogger();
        event.put("currency", ConstantsProvider.valueOrDefault(iapData.currency, "USD"));
        event.put("value", iapData.revenue);
        event.put("product_id", ConstantsProvider.valueOrDefault(iapData.skuId, "unknown"));
        event.put("iap_type", iapData.iapType);
        event.put("scene", iapData.scene);
        event.put("free_trial", iapData.isFreeTrial);
        event.put("discount_offer", iapData.isDiscountOffer);
        event.put("estimate_value", iapData.estimateRevenue);
        DimensionUtils.putBundleToMap(iapData.extra, event);
        sendEvent("th_in_app_purchase", event);
    }

    @Override
    public void sendEvent(String eventName, HashMap stringObjectMap) {
        // Returning here for an unmapped name is how events are filtered for this network.
        String adjustEventId = config.argument(eventName);
        if (TextUtils.isEmpty(adjustEventId)) {
            LogUtils.debug("No need to send this event, eventId: ", eventName, LOG);
            return;
        }
        AdjustEvent event = new AdjustEvent(adjustEventId);
        Double revenue = null;
        // Revenue is attached only when "value" holds a Double; an Integer or String value is
        // ignored and the event is sent without revenue.
        if (stringObjectMap != null && stringObjectMap.containsKey("value")) {
            Object object = stringObjectMap.get("value");
            if (object instanceof Double) {
                revenue = (Double) object;
            }
        }

        if (revenue != null) {
            String currency = null;
            if (stringObjectMap != null && stringObjectMap.containsKey("currency")) {
                Object object = stringObjectMap.get("currency");
                if (object instanceof String) {
                    currency = (String) object;
                }
            }
            // The currency must also be a String; if it is not, or it is empty, USD is used.
            event.setRevenue(revenue, TextUtils.isEmpty(currency) ? "USD" : currency);
        }
        LOG.debug("Send event, eventId: " + eventName);
        Adjust.trackEvent(event);
    }

    @Override
    public void setUserId(String value) {

    }

}
