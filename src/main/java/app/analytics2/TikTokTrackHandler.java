/*
 * Forwards analytics to the TikTok Business SDK and ad-revenue data to PAGSdk. sendEvent maps each
 * internal event name through the MultiplexCallback and drops names that map to nothing.
 * trackPurchase and trackAdRevenue build fixed-shape TikTok events from revenue records.
 * trackAdRevenue also builds a mediation-specific JSON record for AdMob or AppLovin MAX
 * impressions and passes it to PAGSdk. User ids and event batches are not forwarded.
 */
package app.analytics2;

import android.app.Application;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.lifecycle.AppLogger2;
import app.license.MultiplexCallback;
import app.logging.LogUtils;
import app.revenue.AdRevenueData;
import app.text.StringHelper;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.base.EventName;
import com.tiktok.appevents.base.TTBaseEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TikTokTrackHandler extends BaseTrackHandler {

    public static final AppLogger2 log = new AppLogger2("TikTokTrackHandler");
    public final Application app;
    public final MultiplexCallback eventMapper;
    /**
     * TikTok app id handed to the SDK config; it is fixed at construction, while the config's
     * separate app id comes from the package name.
     */
    public final String ttAppId;

    public TikTokTrackHandler(Application app, MultiplexCallback eventMapper) {
        this.app = app;
        ttAppId = "YOUR_TIKTOK_APP_ID";
        this.eventMapper = eventMapper;
    }

    /**
     * Initializes the TikTok Business SDK and reports the start time to the callback.
     */
    @Override
    public void init(final EventFlushTask flushTask) {
        // The SDK's app id is the package name, while setTTAppId takes ttAppId; automatic in-app
        // purchase tracking is switched on alongside the manual th_in_app_purchase events from
        // trackPurchase.
        final TikTokBusinessSdk.TTConfig config = new TikTokBusinessSdk.TTConfig(app)
                .setAppId(app.getPackageName())
                .setTTAppId(ttAppId)
                .enableAutoIapTrack();
        // elapsedRealtime is monotonic and includes deep sleep, so the callback can measure init
        // duration even if the wall clock is changed meanwhile.
        final long initStartTime = SystemClock.elapsedRealtime();
        TikTokInitCallback callback = new TikTokInitCallback(initStartTime, flushTask);
        // TikTokInitCallback receives the start time and the flush task, and is passed to the SDK
        // together with the config.
        TikTokBusinessSdk.initializeSdk(config, callback);
    }

    /**
     * User ids are not forwarded to TikTok.
     */
    @Override
    public void setUserId(String userId){
    }

    @Override
    public void sendEvent(String eventName, HashMap params) {
        // Only events that eventMapper maps to a TikTok label are sent; TextUtils.isEmpty treats
        // both a null and an empty label as "not tracked for TikTok".
        String eventLabel = eventMapper.mapEventName(eventName);

        if (TextUtils.isEmpty(eventLabel)) {
            LogUtils.logValue("No need to send this event, eventId: ", eventName, log);
            return;
        }

        TTBaseEvent.Builder builder = TTBaseEvent.newBuilder(eventLabel);

        // Each param entry is handed to a KeyValueConsumer bound to the builder; with null params
        // the event goes out carrying only its name.
        if (params != null) {
            params.forEach(new KeyValueConsumer(builder, 1));
        }

        TikTokBusinessSdk.trackTTEvent(builder.build());
        log.debug("Send event:" + eventName);
    }

    @Override
    public void trackPurchase(IapRevenueData purchaseData) {
        // A missing currency falls back to USD and a missing SKU is sent as the literal string
        // "null", so every purchase event carries the same five fixed properties.
        TTBaseEvent.Builder builder = TTBaseEvent.newBuilder("th_in_app_purchase")
                .addProperty("currency", StringHelper.orDefault(purchaseData.currency, "USD"))
                .addProperty("value", purchaseData.revenue)
                .addProperty("iap_type", purchaseData.iapType)
                .addProperty("product_id", StringHelper.orDefault(purchaseData.skuId, "null"))
                .addProperty("free_trial", purchaseData.isFreeTrial);
        BaseBundle extras = purchaseData.extra;
        // Extra bundle values are stringified with String.valueOf; null values are skipped rather
        // than sent as "null".
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    builder.addProperty(key, String.valueOf(value));
                }
            }
        }
        log.debug("Send TikTok Purchase Event");
        TikTokBusinessSdk.trackTTEvent(builder.build());
    }

    /**
     * Batches are ignored; this override also bypasses TrackEventListener's default call to
     * processBatch.
     */
    @Override
    public void onEventsBatch(final ArrayList events) {
    }

    @Override
    public void trackAdRevenue(AdRevenueData data) {
        // Every ad-revenue record first becomes a TikTok IN_APP_AD_IMPR event, whatever its
        // mediation; missing strings default to "null", except network_name, which defaults to
        // empty.
        TTBaseEvent adRevEvent = TTBaseEvent.newBuilder(EventName.IN_APP_AD_IMPR.toString())
                .addProperty("mediation", StringHelper.orDefault(data.mediation, "null"))
                .addProperty("currency", StringHelper.orDefault(data.currency, "USD"))
                .addProperty("value", data.revenue)
                .addProperty("adunit_id", StringHelper.orDefault(data.adUnitId, "null"))
                .addProperty("network_name", StringHelper.orDefault(data.networkName, ""))
                .addProperty("network_placement_id", StringHelper.orDefault(data.placement, "null"))
                .build();
        log.debug("Send TikTok Ad Revenue Event, currency: " + data.currency + ", value: " + data.revenue);
        TikTokBusinessSdk.trackTTEvent(adRevEvent);
        // json stays null unless the mediation is exactly "admob" or "max" (case-sensitive
        // equals), and PAGSdk is called only in those two cases.
        JSONObject json = null;
        BaseBundle extras = data.extras;
        if ("admob".equals(data.mediation)) {
            // Revenue is converted to micros and the cast truncates: 0.5 becomes 500000, and
            // 1.2345678 becomes 1234567.
            long adValueMicros = (long) (data.revenue * 1_000_000);
            String currencyCode = data.currency;
            // BaseBundle.getInt returns 0 for a missing key, the same value used when extras is
            // null.
            int precisionType = extras == null ? 0 : extras.getInt("admob_precision_type");
            String adUnitId = data.adUnitId;
            String adSourceName = extras == null ? "" : extras.getString("admob_ad_source_name", "");
            String adSourceId = extras == null ? "" : extras.getString("admob_ad_source_id", "");
            String adSourceInstanceName = extras == null ? "" : extras.getString("admob_ad_source_instance_name", "");
            String adSourceInstanceId = extras == null ? "" : extras.getString("admob_ad_source_instance_id", "");
            String mediationGroupName = extras == null ? "" : extras.getString("admob_mediation_group_name", "");
            String mediationABTestName = extras == null ? "" : extras.getString("admob_mediation_ab_test_name", "");
            String mediationABTestVariant = extras == null ? "" : extras.getString("admob_mediation_ab_test_variant", "");
            try {
                json = new JSONObject();
                json.put("value", adValueMicros);
                json.put("currency_code", currencyCode);
                json.put("precision", precisionType);
                json.put("ad_unit_id", adUnitId);
                json.put("ad_source_name", adSourceName);
                json.put("ad_source_id", adSourceId);
                json.put("ad_source_instance_name", adSourceInstanceName);
                json.put("ad_source_instance_id", adSourceInstanceId);
                json.put("mediation_group_name", mediationGroupName);
                json.put("mediation_ab_test_name", mediationABTestName);
                json.put("mediation_ab_test_variant", mediationABTestVariant);
                json.put("device_ad_mediation_platform", "admob_sdk");
                // Format names are lowercased for the record, with AppOpen spelled out as "app
                // open ad"; any other value becomes an empty string.
                json.put("ad_format", switch (data.adFormat) {
                    case "Banner" -> "banner";
                    case "Rewarded" -> "rewarded";
                    case "Interstitial" -> "interstitial";
                    case "AppOpen" -> "app open ad";
                    case "Native" -> "native";
                    default -> "";
                });
            } catch (JSONException e) {
                log.error(null, e);
            }
        } else if ("max".equals(data.mediation)) {
            double revenue = data.revenue;
            // The country code is read from the AppLovin SDK configuration at call time, not from
            // the revenue record.
            String countryCode = AppLovinSdk.getInstance(app).getConfiguration().getCountryCode();
            // MAX-specific extras override the record's network name and format when present;
            // otherwise the record's own values are used.
            String networkName = extras == null ? data.networkName : extras.getString("max_network_name", data.networkName);
            String adUnitId = data.adUnitId;
            String adType = extras == null ? data.adFormat : extras.getString("max_format", data.adFormat);
            String placement = data.placement;
            String networkPlacement = extras == null ? "" : extras.getString("max_network_placement", "");
            try {
                json = new JSONObject();
                json.put("revenue", revenue);
                json.put("country_code", countryCode);
                json.put("network_name", networkName);
                json.put("ad_unit_id", adUnitId);
                json.put("ad_format", adType);
                json.put("placement", placement);
                json.put("network_placement", networkPlacement);
                json.put("device_ad_mediation_platform", "applovin_max_sdk");
            } catch (JSONException e) {
                log.error(null, e);
            }
        }
        if (json != null) {
            log.debug("PAGSdk.setAdRevenue, json: " + json);
            PAGSdk.setAdRevenue(json);
        }
    }
}
