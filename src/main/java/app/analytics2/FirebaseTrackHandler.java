/*
 * Sends events, ad impressions, purchases and user properties to Firebase Analytics.
 * trackAdRevenue and trackPurchase build parameter maps and pass them to sendEvent. sendEvent
 * turns the map into a Bundle and trims the event name before handing both to the analytics
 * client. processBatch trims key/value pairs in a similar way. init creates the instance that
 * sendEvent and processBatch dereference, so init must run before either. Unlike the Adjust
 * handler, init runs the flush task directly.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import R2.AdsManager;
import app.lifecycle.AdClickTracker;
import app.lifecycle.AppLogger2;
import app.misc.ConstantsProvider;
import app.misc.DimensionUtils;
import app.params.PermissionLogger;
import app.revenue.AdRevenueData;
import app.settings.EventSettings;
import config.RemoteConfig;

public final class FirebaseTrackHandler extends BaseTrackHandler {

    public static final AppLogger2 LOG = new AppLogger2("FirebaseTrackHandler");
    /**
     * Null until init runs.
     */
    public FirebaseAnalytics analytics;
    public final Context context;
    public final EventSettings eventSettings;

    public FirebaseTrackHandler(Context context, EventSettings settings) {
        this.context = context;
        this.eventSettings = settings;
    }

    @Override
    public void init(EventFlushTask task) {
        // Uses the inherited application field, which must already be set.
        FirebaseAnalytics analytics = this.analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        analytics.a.zzo(AdClickTracker.getDcid(application));
        Handler handler = new Handler(Looper.getMainLooper());
        // This step is posted to the main looper 1200 ms later; the flush on the next line does
        // not wait for it.
        handler.postDelayed(new com.unity3d.services.banners.a_2(this, 11), 1200);
        task.run();
    }

    @Override
    public void trackAdRevenue(final AdRevenueData adRevenueData) {
        // The AdMob skip applies only when eventSettings is non-null and the remote flag
        // aro_firebase_linked_to_admob is true (default false). It then drops ads whose source is
        // admob or whose network is admob_native, ignoring case.
        if(eventSettings!=null) {
            AdsManager.getInstance();
            RemoteConfig config = RemoteConfig.getInstance();
            boolean flag = config.getBoolean(config.getKey("aro_firebase_linked_to_admob"), false);
            if(flag && ("admob".equalsIgnoreCase(adRevenueData.source)
                    || "admob_native".equalsIgnoreCase(adRevenueData.adNetwork))) {
                AdsManager.LOG.debug("Firebase already link to admob and current ad is admob. Skip send ad_impression for admob mediation");
                LOG.debug("Should not send ad revenue");
                return;
            }
        }
        // "max" in any case is reported as appLovin; other sources pass through unchanged.
        String adPlatform = "max".equalsIgnoreCase(adRevenueData.source) ? "appLovin" : adRevenueData.source;
        // Prefers the unit name, then the unit id. When both are empty the key holds null, which
        // sendEvent then leaves out because null matches none of its type checks.
        String adUnitName = !TextUtils.isEmpty(adRevenueData.adUnitName)
                ? adRevenueData.adUnitName
                : !TextUtils.isEmpty(adRevenueData.adUnitId)
                ? adRevenueData.adUnitId
                : null;
        PermissionLogger event = new PermissionLogger();
        event.put("ad_platform", adPlatform);
        event.put("ad_source", adRevenueData.adNetwork);
        event.put("ad_format", adRevenueData.adFormat);
        event.put("ad_unit_name", adUnitName);
        event.put("value", adRevenueData.revenue);
        event.put("currency", ConstantsProvider.valueOrDefault(adRevenueData.currency, "USD"));
        DimensionUtils.putBundleToMap(adRevenueData.extra, event);
        sendEvent("ad_impression", event);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void trackPurchase(final IapRevenueData iapData) {
        // Uses the same fields as the Adjust purchase event, except that the product key is sku_id
        // instead of product_id.
        PermissionLogger event = new PermissionLogger();
        event.put("currency", ConstantsProvider.valueOrDefault(iapData.currency, "USD"));
        event.put("value", iapData.revenue);
        event.put("sku_id", ConstantsProvider.valueOrDefault(iapData.skuId, "unknown"));
        event.put("iap_type", iapData.iapType);
        event.put("scene", iapData.scene);
        event.put("free_trial", iapData.isFreeTrial);
        event.put("discount_offer", iapData.isDiscountOffer);
        event.put("estimate_value", iapData.estimateRevenue);
        DimensionUtils.putBundleToMap(iapData.extra, event);
        sendEvent("th_in_app_purchase", event);
        // Logs the parameters after sending; with more than one entry the list starts on a new
        // line, and each entry is written as key => value.
        StringBuilder b = new StringBuilder();
        b.append("sendEvent, eventId: ");
        b.append("th_in_app_purchase");
        b.append(", parameters: ");
        StringBuilder c = new StringBuilder();
        Set<Map.Entry<String, Object>> entrySet = (Set<Map.Entry<String, Object>>) event.entrySet();
        if (event.size() > 1) {
            c.append("\n");
        }
        for (Map.Entry<String, Object> entry : entrySet) {
            c.append(entry.getKey());
            c.append(" => ");
            c.append(entry.getValue());
            c.append("\n");
        }
        b.append(c.toString());
        String d = b.toString();
        LOG.debug(d);
    }

    @Override
    public void setUserId(String value) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void sendEvent(String eventName, HashMap stringObjectMap) {

        // A null map sends the event with a null Bundle rather than an empty one.
        Bundle logParams = null;
        if (stringObjectMap != null) {
            logParams = new Bundle();
            for (Map.Entry<String, Object> item : (Set<Map.Entry<String, Object>>)stringObjectMap.entrySet()) {
                Object value = item.getValue();
                // Only Integer, Boolean, Float, Double, Long and String values are carried; any
                // other type, or null, is dropped without notice.
                if (value instanceof Integer) {
                    logParams.putInt(item.getKey(), (Integer) value);
                } else if (value instanceof Boolean) {
                    logParams.putBoolean(item.getKey(), (Boolean) value);
                } else if (value instanceof Float) {
                    logParams.putFloat(item.getKey(), (Float) value);
                } else if (value instanceof Double) {
                    logParams.putDouble(item.getKey(), (Double) value);
                } else if (value instanceof Long) {
                    logParams.putLong(item.getKey(), (Long) value);
                } else if (value instanceof String) {
                    logParams.putString(item.getKey(), (String) value);
                }
            }
        }

        // Firebase event names take no dashes and at most 40 characters
        if (eventName != null) {
            if (eventName.contains("-")) {
                eventName = eventName.replace("-", "_");
            }
            // A dash is replaced before the length check, so a 45-character name such as "a-b…"
            // keeps its first 40 characters with underscores.
            if (eventName.length() > 40) {
                eventName = eventName.substring(0, 40);
            }
        }

        this.analytics.a.zzh(eventName, logParams);

    }

    @Override
    public void processBatch(ArrayList batchList) {

        // Each item must be a Pair whose first and second are Strings, or the casts throw
        // ClassCastException.
        if(!batchList.isEmpty()) {

            for(int i = 0; i < batchList.size(); i++) {
                Pair item = (Pair) batchList.get(i);
                String key = (String) item.first;
                String value = (String) item.second;
                // A null value becomes an empty string so the length check works, while an item
                // with a null key is skipped entirely.
                if(value==null)
                    value = "";
                if(key != null) {
                    // Firebase user property names take no dashes and at most 24 characters, values at most 36
                    if (key.contains("-")) {
                        key = key.replace("-", "_");
                    }
                    if (key.length() > 24) {
                        key = key.substring(0, 24);
                    }
                    // A 50-character value keeps its first 36 characters; a 30-character key is
                    // cut to 24.
                    if (value.length() > 36) {
                        value = value.substring(0, 36);
                    }
                    this.analytics.a.zzk(null, key, value, false);
                }
            }
        }
    }

}
