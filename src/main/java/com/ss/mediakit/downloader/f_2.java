/*
 * Holds a mode b_4, a long c and a target object d, and implements four callback shapes over them
 * plus a direct method a(). a() finishes ad start-up on an AdLoader. It logs the init time, marks
 * the loader initialized, arms either an immediate or a delayed secondary load, starts the app
 * open load and replays ad requests queued in the registry. apply upserts the next request time of
 * a transport context, result forwards an SDK init result and logs its cost, and supplyMessage
 * builds log text for waterfall or ad unit loads. Which clock c is read against depends on the
 * method that reads it.
 */
package com.ss.mediakit.downloader;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.core.Strings;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2;
import com.ss.mediakit.medialoader.AVMDLLog;

import io.bidmachine.AdsFormat;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import app.lifecycle.AppLogger2;

import waterfall.AdUnitLoader;
import waterfall.WaterfallLoader;

import transport.RequestBuilder;

import app.drama3.AnalyticsClient2;
import app.drama3.SdkConfig;

import ads.AdListener;
import app.ads4.AdLoader;
import app.ads4.AdViewRegistry;
import app.ads4.AdViewWrapper;
import app.ads4.AdsConfig;
import app.ads4.AdsLoadedListener;
import ads.LoadListenerRegistry;
import ads.MediaPlayerHandle;
import app.ads4.NativeAdPresenter;
import app.ads4.NativeAdPushTask;
import app.ads4.NativeAdRenderer;

import encoding.PriorityMapping;

import delivery.EventPriority;

import logging.MessageSupplier;

import storage.DatabaseFunction;

public final class f_2 implements AVMDLLog.LogMessageSupplier, MessageSupplier, Callback, DatabaseFunction {
    public final int b_4;
    public final long c;
    public final Object d;

    public f_2(long timeMs, RequestBuilder requestBuilder) {
        // Sets mode 5. apply then reads d as the builder and c as the next request time in ms.
        this.b_4 = 5;
        this.c = timeMs;
        this.d = requestBuilder;
    }

    // Runs once ad mediation is initialized: schedules the app open load and resumes pending ad requests.
    public void a() {
        AdLoader adLoader = (AdLoader) this.d;
        // Here c must be a SystemClock.elapsedRealtime reading, because the elapsed time is
        // measured against that clock.
        long startTime = this.c;
        AppLogger2 appLogger2 = AdLoader.logger;
        appLogger2.info("AdMediation initialized, used " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        adLoader.initialized = true;
        appLogger2.info("Load app open first after ad initialized");
        // Cancels any secondary load already queued, so that only the one scheduled below, or the
        // immediate call, runs.
        adLoader.handler.removeCallbacks(adLoader.secondaryLoadRunnable);
        AdsLoadedListener adsLoadedListener = adLoader.loadedListener;
        if (adsLoadedListener != null) {
            // Drops the previous listener from the shared registry before a new one replaces it,
            // so listeners do not pile up across calls.
            LoadListenerRegistry.INSTANCE.listeners.remove(adsLoadedListener);
            adLoader.loadedListener = null;
        }
        adLoader.pendingSecondaryLoad = false;
        AdsConfig adsConfig = adLoader.config;
        // With no config, or an empty unit id under key 6, there is no app open unit to wait for,
        // so secondary ads load right away.
        if (adsConfig == null || TextUtils.isEmpty(adsConfig.getAdUnitId(6))) {
            appLogger2.debug("App open is not configured, load secondary ads immediately");
            adLoader.loadSecondaryAds();
        } else {
            AdsLoadedListener adsLoadedListener2 = new AdsLoadedListener(adLoader);
            adLoader.loadedListener = adsLoadedListener2;
            ArrayList arrayList = LoadListenerRegistry.INSTANCE.listeners;
            // The contains check keeps the shared listener list free of duplicates.
            if (!arrayList.contains(adsLoadedListener2)) {
                arrayList.add(adsLoadedListener2);
            }
            long timeout = adLoader.config.timeoutTimeBeforeSecondAdsLoad;
            // A zero timeout falls back to 1000 ms. A configured 0 therefore delays the secondary
            // load by one second, while 2500 delays it by 2.5 seconds.
            if (timeout == 0L) {
                timeout = 1000L;
            }
            appLogger2.debug("timeoutTimeBeforeSecondAdsLoad: " + timeout);
            adLoader.handler.postDelayed(adLoader.secondaryLoadRunnable, timeout);
        }
        // The app open load starts in both branches, after the secondary load has been armed.
        adLoader.appOpenAd.loadAd();
        adLoader.adProvider.getClass();
        AdViewRegistry adViewRegistry = adLoader.registry;
        AdViewRegistry.LOGGER.debug("==> resumePendingAds, pendingNative: " + adViewRegistry.loadedAds.size() + ", pendingBanner: " + adViewRegistry.viewWrappers.size());
        ArrayList loadedAds = adViewRegistry.loadedAds;
        // Each loop reads the list size once up front and clears the list afterwards, so every
        // entry queued before this call is replayed once.
        int loadedCount = loadedAds.size();
        int loadedIndex = 0;
        while (loadedIndex < loadedCount) {
            Object item = loadedAds.get(loadedIndex);
            loadedIndex++;
            MediaPlayerHandle mediaPlayerHandle = (MediaPlayerHandle) item;
            mediaPlayerHandle.presenter = AdLoader.getInstance().loadNativeAd(mediaPlayerHandle.listener);
        }
        adViewRegistry.loadedAds.clear();
        ArrayList pendingAds = adViewRegistry.pendingAds;
        int pendingCount = pendingAds.size();
        int pendingIndex = 0;
        while (pendingIndex < pendingCount) {
            Object item = pendingAds.get(pendingIndex);
            pendingIndex++;
            MediaPlayerHandle mediaPlayerHandle2 = (MediaPlayerHandle) item;
            AdLoader loader = AdLoader.getInstance();
            AdListener adListener = mediaPlayerHandle2.listener;
            NativeAdRenderer renderer;
            // Reads the flag on the instance returned by getInstance. A full-screen native
            // presenter is created only when that instance is initialized and both the unit id and
            // the provider's full-screen native are present.
            if (!loader.initialized) {
                AdLoader.logger.debug("Ads is not initialized, create PendingFullScreenNativeAdPresenter");
                AdViewRegistry registry = loader.registry;
                registry.getClass();
                renderer = new MediaPlayerHandle(registry, adListener);
                registry.pendingAds.add(renderer);
            } else if (!TextUtils.isEmpty(loader.config.fullScreenNativeAdUnitId) && loader.adProvider.getFullScreenNative() != null) {
                NativeAdPresenter nativeAdPresenter = loader.presenterFactory.create();
                renderer = nativeAdPresenter;
                nativeAdPresenter.listener = adListener;
                // The presenter is returned at once and is filled later by a task posted to the
                // loader's handler.
                loader.handler.post(new NativeAdPushTask(loader, nativeAdPresenter, 1));
            } else {
                // Without a configured unit id or provider, the handle's presenter ends up null.
                renderer = null;
            }
            mediaPlayerHandle2.presenter = renderer;
        }
        adViewRegistry.pendingAds.clear();
        ArrayList viewWrappers = adViewRegistry.viewWrappers;
        int wrapperCount = viewWrappers.size();
        int wrapperIndex = 0;
        while (wrapperIndex < wrapperCount) {
            Object item = viewWrappers.get(wrapperIndex);
            wrapperIndex++;
            AdViewWrapper adViewWrapper = (AdViewWrapper) item;
            // Banners are rebuilt from the context, container and config that were saved when the
            // request was queued.
            adViewWrapper.delegate = AdLoader.getInstance().loadBannerAd(adViewWrapper.context, adViewWrapper.container, adViewWrapper.config);
        }
        adViewRegistry.viewWrappers.clear();
    }

    @Override // storage.DatabaseFunction
    public Object apply(Object obj) {
        RequestBuilder requestBuilder = (RequestBuilder) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.c));
        EventPriority priority = requestBuilder.priority;
        // update returns the number of matched rows. When that is below 1, no context exists for
        // this backend and priority, so the key columns are added and a new row is inserted. A
        // first call for a new backend therefore inserts, and later calls only update
        // next_request_ms.
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{requestBuilder.backendName, String.valueOf(PriorityMapping.toValue(priority))}) < 1) {
            contentValues.put("backend_name", requestBuilder.backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(priority)));
            database.insert("transport_contexts", null, contentValues);
        }
        // Returns null because the database write is the only effect.
        return null;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        return AVMDLResponse.a((AVMDLResponse) this.d, this.c);
    }

    @Override // j.drama.play.jowosdk.sdk.Callback
    public void result(Result result) {
        // The init result is passed on before the timing is logged.
        SdkConfig.onInitResult((Callback) this.d, result);
        // Here c is a System.currentTimeMillis reading, so the cost is wall-clock milliseconds
        // since the request began.
        String str = "init cost " + (System.currentTimeMillis() - this.c);
        // The debug log is written only when q1_2.a_5 is set.
        if (q1_2.a_5) {
            Log.d("JOWOSdk", str);
        }
        AnalyticsClient2 client = AnalyticsClient2.getInstance();
        client.getClass();
        // Analytics is told the SDK is initialized after every result, whatever the result holds.
        AnalyticsClient2.onSdkInitialized();
    }

    public f_2(Object target, long timeMs, int mode) {
        this.b_4 = mode;
        this.d = target;
        this.c = timeMs;
    }

    @Override // logging.MessageSupplier
    public Object supplyMessage() {
        switch (this.b_4) {
            // Mode 1 reads d as a waterfall loader and c as the delay before the load. Every other
            // mode reads d as an ad unit loader.
            case 1:
                WaterfallLoader waterfallLoader = (WaterfallLoader) this.d;
                AdsFormat adsFormat = waterfallLoader.adsFormat;
                int failedAttempts = waterfallLoader.failedAttempts.get();
                int maxRetryDegree = waterfallLoader.maxRetryDegree;
                int retryBase = waterfallLoader.retryBase;
                StringBuilder sb = new StringBuilder("(");
                sb.append(adsFormat);
                sb.append(") Execution waterfall load started after - ");
                sb.append(this.c);
                // Strings.appendValues receives both retry counts together with their label
                // strings, and the retry base follows in seconds.
                Strings.appendValues(failedAttempts, maxRetryDegree, " ms (failedAttempts - ", ", maxRetryDegree - ", sb);
                sb.append(", retryBase - ");
                sb.append(retryBase);
                sb.append(" sec)");
                return sb.toString();
            default:
                // With c set to 1500, the text reads "(<format>) Execution ad unit load started
                // after 1500 ms".
                return "(" + ((AdUnitLoader) this.d).format + ") Execution ad unit load started after " + this.c + " ms";
        }
    }
}
