/*
 * Reacts to ad lifecycle callbacks by updating shared timing state in AdDirector, persisting
 * counters and timestamps in SharedPreferences, and passing click events on to registered tracking
 * listeners. Shows and closes of type 1 (interstitial) and type 6 both stamp elapsed-realtime
 * times, globally and per scene, so those fields hold whichever of the two events came last.
 * Clicks are counted per impression in AdDirector.appLifecycleObserver. Closing an interstitial
 * may open RemoveAdsActivity, gated by a persisted show count and a five-minute cooldown.
 */
package ads.director;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import app.ads4.AdsListener;
import app.analytics2.TrackEventListener;
import app.core.DispatchRunnable3;
import app.core3.ActivityLifecycleHook;
import app.license.LicenseManager;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ErrorReporter;
import app.media.cues.AdsBridgeHandler;
import app.misc.DimensionUtils;
import runnables.ActivityTask;

import com.telrazo.activities.RemoveAdsActivity;

import analytics.AdListenerRegistry;

import revenue.AdRevenueData;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import adtypes.AdTypes;

import adevent.AdEventInfo;

import config.RemoteConfig;

public final class AdEventListener implements AdsListener {
    @Override
    public final void onAdLoaded(int i) {
    }

    @Override
    public final void onAdClicked(int i, AdEventInfo adEventInfo) {
        String str = (String) adEventInfo.scene;
        String str2 = (String) adEventInfo.impressionId;
        AdDirector.logger.info("==> onAdClicked, adType: " + AdTypes.getTypeName(i) + ", scene: " + str + ", impressionId: " + str2);
        AdClickTracker adClickTracker = AdDirector.appLifecycleObserver;
        // Only formats named in OneImpressionClickAdTypes are counted; the default covers
        // "Interstitial" and the format name of type 6.
        String[] stringArray = RemoteConfig.getInstance().getStringArray("ads", "OneImpressionClickAdTypes", new String[]{"Interstitial", AdTypes.getFormatName(6)});
        if (stringArray != null && stringArray.length != 0 && DimensionUtils.contains(AdTypes.getFormatName(i), stringArray)) {
            // Clicks add up only while they hit the same impression, and a new impression id
            // restarts the count at 1. A null impression id lands in the else branch every time,
            // so its count never passes 1.
            if (adClickTracker.lastImpressionId != null && adClickTracker.lastImpressionId.equals(str2)) {
                adClickTracker.clickCount++;
            } else {
                adClickTracker.lastImpressionId = str2;
                adClickTracker.clickCount = 1;
            }
            long j = RemoteConfig.getInstance().getLong("ads", "OneImpressionClickThreshold", 6L);
            int i2 = adClickTracker.clickCount;
            // A threshold of 0 or less turns the check off. With the default 6, the sixth click on
            // one impression logs the error, reports it and ends the process through
            // System.exit(0).
            if (j > 0 && i2 >= j) {
                AdClickTracker.logger.error("Ad clicked too many times, adunit_format: " + AdTypes.getFormatName(i) + ", scene: " + str + ", impression_id: " + str2 + ", times: " + adClickTracker.clickCount, null);
                ErrorReporter.getInstance().reportError(new Exception("Ad clicked too many times, adunit_format: " + AdTypes.getFormatName(i) + ", scene: " + str + ", impression_id: " + str2 + ", times: " + adClickTracker.clickCount));
                System.exit(0);
            }
        }
        AdListenerRegistry registry = AdListenerRegistry.getInstance();
        String formatName = AdTypes.getFormatName(i);
        // Listeners hear about every click, counted or not. Iterating the copy-on-write list lets
        // listeners register or unregister meanwhile without a ConcurrentModificationException.
        Iterator it = ((CopyOnWriteArrayList) registry.listeners).iterator();
        while (it.hasNext()) {
            ((TrackEventListener) it.next()).onAdClick(formatName);
        }
    }

    @Override
    public final void onAdClosed(int i, AdEventInfo adEventInfo) {
        String str = (String) adEventInfo.scene;
        Bundle bundle = (Bundle) adEventInfo.extras;
        y50.c_2.b().e(new AdsBridgeHandler());
        if (i == 1) {
            AppLogger2 appLogger2 = AdDirector.logger;
            appLogger2.info("==> onInterstitialAdClosed, scene: " + str);
            AdDirector.lastInterstitialShowTime = SystemClock.elapsedRealtime();
            AdDirector.lastInterstitialShowTimeByScene.put(str, SystemClock.elapsedRealtime());
            ActivityLifecycleHook activityLifecycleHook = (ActivityLifecycleHook) AdDirector.adConfig.delegate;
            Context context = activityLifecycleHook.context;
            SharedPreferences countPreferences = context.getSharedPreferences("framework_config", 0);
            // The count read here is the number of interstitial closes before this one, because
            // the increment is written only at the end.
            long showCount = countPreferences == null ? 0L : countPreferences.getLong("interstitial_ad_show_count", 0L);
            int i2 = (int) showCount;
            // Pro licences never see the offer. A count of 0 (the first close) is skipped because
            // 0 would pass every modulo test below.
            if (!LicenseManager.getInstance().isProLicensed() && i2 != 0) {
                // Offer ad removal at growing intervals of interstitial shows
                if (i2 < 10 ? i2 % 5 == 0 : i2 < 30 ? i2 % 10 == 0 : i2 % 20 == 0) {
                    // Reaching here means the count hit the schedule. Below 10 that is 5; from 10
                    // to 29 it is 10 and 20; from 30 on it is every 20th, so 30 itself is skipped
                    // while 40 and 60 qualify.
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = currentTimeMillis - activityLifecycleHook.lastShowTime;
                    // The 300000 ms cooldown uses wall-clock time. The j > 0 test means a clock
                    // set backwards lets the offer show instead of blocking it.
                    if (activityLifecycleHook.lastShowTime > 0 && j > 0 && j < 300000) {
                        ActivityLifecycleHook.logger.debug("Less than the interval: 300000");
                    } else {
                        Intent intent = new Intent(context, RemoveAdsActivity.class);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs
                        // when the context is not an Activity.
                        intent.setFlags(268435456);
                        // Purchase event parameters are forwarded only when the close event
                        // carried a non-empty bundle.
                        if (bundle != null && !bundle.isEmpty()) {
                            intent.putExtra("purchase_event_parameters", bundle);
                        }
                        context.startActivity(intent);
                        activityLifecycleHook.lastShowTime = System.currentTimeMillis();
                    }
                }
            }
            // The count grows on every interstitial close, whether the offer was shown or was
            // skipped by licence, schedule or cooldown.
            long interstitialAdShowCount = showCount + 1;
            SharedPreferences sharedPreferences = context.getSharedPreferences("framework_config", 0);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putLong("interstitial_ad_show_count", interstitialAdShowCount);
                edit.apply();
                return;
            }
            return;
        }
        if (i == 6) {
            // Type 6 closes only refresh the timing fields and persist nothing.
            AdDirector.lastAppOpenShowTime = SystemClock.elapsedRealtime();
            AdDirector.lastAppOpenShowTimeByScene.put(str, SystemClock.elapsedRealtime());
        }
    }

    @Override
    public final void onAdShowed(int i, AdEventInfo adEventInfo) {
        String str = (String) adEventInfo.scene;
        AppLogger2 appLogger2 = AdDirector.logger;
        appLogger2.info("==> onAdShowed, adType: " + AdTypes.getTypeName(i) + ", scene: " + str + ", impressionId: " + ((String) adEventInfo.impressionId));
        y50.c_2.b().e(new AdsBridgeHandler());
        if (i == 1) {
            appLogger2.info("==> onInterstitialAdShowed, scene: " + str);
            AdDirector.lastInterstitialShowTime = SystemClock.elapsedRealtime();
            AdDirector.lastInterstitialShowTimeByScene.put(str, SystemClock.elapsedRealtime());
            Context context = AdDirector.application;
            long currentTimeMillis = System.currentTimeMillis();
            // The format name is added to the key, so each ad format keeps its own wall-clock
            // last-show time in the ad_config preferences.
            String str2 = "last_interstitial_show_time-" + AdTypes.getFormatName(i);
            SharedPreferences sharedPreferences = context.getSharedPreferences("ad_config", 0);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putLong(str2, currentTimeMillis);
                edit.apply();
            }
            Context context2 = AdDirector.application;
            SharedPreferences countPreferences = context2.getSharedPreferences("ad_config", 0);
            // This method only increments the type's show count for today and never resets it.
            String showCountKey = "interstitial_show_count_today-" + AdTypes.getFormatName(i);
            // A missing key starts at 0, so the first show stores 1.
            int todayInterstitialAdShowCount = (countPreferences == null ? 0 : countPreferences.getInt(showCountKey, 0)) + 1;
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("ad_config", 0);
            SharedPreferences.Editor edit2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
            if (edit2 != null) {
                edit2.putInt(showCountKey, todayInterstitialAdShowCount);
                edit2.apply();
            }
            return;
        }
        if (i == 6) {
            AdDirector.lastAppOpenShowTime = SystemClock.elapsedRealtime();
            AdDirector.lastAppOpenShowTimeByScene.put(str, SystemClock.elapsedRealtime());
        }
    }

    @Override
    public final void onActivityEvent(Activity activity) {
        // Handling is deferred through AppContext.post instead of running inside this callback.
        AppContext.post(new ActivityTask(activity, 1));
    }

    @Override
    public final void onAdImpression(AdRevenueData adRevenueData) {
        AdDirector.logger.info("==> onAdImpression, adRevenue: " + adRevenueData);
        int adType = AdTypes.fromFormatName(adRevenueData.adUnitFormat);
        // Bench ads, flagged by is_bench_ads in the extras, do not overwrite the stored last
        // revenue for their format.
        if (!adRevenueData.extras.getBoolean("is_bench_ads", false)) {
            Context context = AppContext.context;
            double d = adRevenueData.revenue;
            String str = "last_ad_tiny_ads_ad_revenue-" + AdTypes.getFormatName(adType);
            SharedPreferences sharedPreferences = context.getSharedPreferences("ad_config", 0);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                // The revenue is stored as a string because SharedPreferences has no double type.
                edit.putString(str, String.valueOf(d));
                edit.apply();
            }
        }
        SharedPreferences toastPreferences = AdDirector.application.getSharedPreferences("ad_config", 0);
        // The ad-info toast is posted only while the is_show_toast_ad_info_enabled preference is
        // true; missing preferences count as false.
        if (toastPreferences != null ? toastPreferences.getBoolean("is_show_toast_ad_info_enabled", false) : false) {
            AppContext.post(new DispatchRunnable3(adType, adRevenueData));
        }
    }
}
