/*
 * Connects the app's ad platform contract to the Google Mobile Ads SDK, giving out one provider
 * object per ad format and keeping the SDK-wide flags that the setters check. initialize picks an
 * application id, taking the argument first and the manifest meta-data second, and then starts the
 * SDK on a background thread. If sdkReady is already set, initialize only posts the listener back.
 * Mute and test-mode values are always stored, but they reach the SDK only while initialized is
 * true. initializeRemainingAdapters does its work only when initialized is true and
 * remainingInitializing is still false.
 */
package ads.admob

import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.pc1
import ads_mobile_sdk.qq2
import ads_mobile_sdk.sd3
import ads_mobile_sdk.uc1
import ads_mobile_sdk.va_2

import adcore.AdInitialization
import adcore.AdPlatform
import adcore.AdStates
import app.ads4.AppOpenAdapter as AppOpenAdProvider
import adcore.BannerAdProvider
import com.ss.mediakit.downloader.InitCallback
import app.ads4.NativeAdPresenter
import app.ads4.NativeAdAdapter as NativeAdProvider
import app.ads4.RewardedAdapter as RewardedAdProvider
import app.ads4.AdsUtils

import adinit.AdapterInitStatus
import adrequest.AdRequestConfig
import adrequest.ContentRating
import adrequest.PersonalizationState
import adsdk.AdmobSdk
import analytics.EventTracker

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.text.TextUtils

import callbacks.SdkEventListener

import com.ss.mediakit.downloader.f_2

import app.lifecycle.AppContext
import common.Logger
import comparators.Adapter
import concurrency.CoroutineLauncher

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import kotlin.coroutines.EmptyCoroutineContext

import runners.IndexedTask
import app.task2.TaskRunner

class AdmobAdapter(context: Context) : AdPlatform {
    companion object {
        val logger: Logger = Logger.create(AdmobAdapter::class.java)
        /**
         * Sorts the adapter statuses with the Adapter(3) comparator and logs each one. It then
         * sends a single tracking event named by status, whose map holds the mediation value plus
         * each adapter's latency keyed by its short name.
         */
        fun logAdapterStatuses(
            status: String,
            initializationStatus: va_2,
            mediation: Long
        ) {
            val map: MutableMap<String?, Any?> = HashMap()
            map["mediation"] = mediation
            val adapterStatusMap: Map<String?, AdapterInitStatus> = initializationStatus.adapterStatusMap
            val entryList: MutableList<Map.Entry<String?, AdapterInitStatus>> = ArrayList<Map.Entry<String?, AdapterInitStatus>>(adapterStatusMap.entries)
            Collections.sort<Map.Entry<String?, AdapterInitStatus>>(entryList, Adapter(3))
            for (entry in entryList) {
                var adapterName: String? = entry.key
                if (adapterName == null) {
                    adapterName = "unknown"
                } else {
                    // Keeps only the text after the last dot, so "a.b.FooAdapter" becomes
                    // "FooAdapter". A name with no dot, or one that ends in a dot, stays whole.
                    val index = adapterName.lastIndexOf(".")
                    if (index != -1 && index < adapterName.length - 1) {
                        adapterName = adapterName.substring(index + 1)
                    }
                }
                val statusResult: AdapterInitStatus = entry.value
                val message =
                    "adapter: $adapterName, state: ${statusResult.initializationState}, latency: ${statusResult.latency}, desc: ${statusResult.description}"
                logger.debug(message)
                // Adapters that share a short name, or several null names stored as "unknown",
                // overwrite each other here, and the last one in sorted order wins.
                map[adapterName] = statusResult.latency
            }
            EventTracker.getInstance().track(status, map)
        }
    }

    var muted = false
    @JvmField var testMode = false
    /**
     * These three flags are volatile, so a write on one thread is seen by reads on other threads,
     * such as the threads that initialize and initializeRemainingAdapters start.
     */
    @Volatile
    var sdkReady = false
    @Volatile
    var initialized = false
    @Volatile
    var remainingInitializing = false
    var skipAdapterInit = false

    val appContext:           Context = context.applicationContext
    val adStateProvider:      AdmobAdStateProvider = AdmobAdStateProvider(context)
    val bannerProvider:       AdmobBannerAdProvider = AdmobBannerAdProvider(context)
    val nativeProvider:       AdmobNativeAdProvider = AdmobNativeAdProvider(false)
    val interstitialProvider: AdmobNativeAdProvider = AdmobNativeAdProvider(true)
    val rewardedProvider:     AdmobRewardedAdProvider = AdmobRewardedAdProvider(context)
    val appOpenProvider:      AdmobAppOpenAdProvider = AdmobAppOpenAdProvider(context)
    val initializationProvider = AdmobInitialization(context)

    override val initialization: AdInitialization
        get() = initializationProvider

    override val name: String
        get() = "admob"

    override val adStates: AdStates
        get() = adStateProvider

    override val bannerAds: BannerAdProvider
        get() = bannerProvider

    override val appOpenAds: AppOpenAdProvider
        get() = appOpenProvider

    override val nativeAds: NativeAdProvider
        get() = nativeProvider

    /**
     * Returns a new presenter on every read, while the other getters return the same instance each
     * time.
     */
    override val interstitialAds: NativeAdPresenter
        get() = AdmobNativeAdPresenter()

    /**
     * Uses the provider built with true, while nativeAds uses the one built with false.
     */
    override val interstitialTestAds: NativeAdProvider
        get() = interstitialProvider

    override val rewardedAds: RewardedAdProvider
        get() = rewardedProvider

    override fun setLogEnabled(logEnabled: Boolean) {
        logger.warn("Admob does not support enable log programmatically", null)
    }

    override fun setMute(mute: Boolean) {
        muted = mute
        // Before initialization the value is only kept in muted.
        if (initialized) {
            AdmobSdk.setMuted(muted)
        }
    }

    override fun setTestMode(testMode: Boolean) {
        this.testMode = testMode
        if (initialized) {
            // The rebuilt configuration is handed over before the stopped-SDK check, so that check
            // can throw IllegalStateException after the configuration has already changed.
            AdmobSdk.setRequestConfiguration(buildAdRequestConfiguration())
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            // The test-device result is only logged and does not change testMode.
            val isTestDevice = ((gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).a1
                .get() as qq2).a().a(appContext)
            logger.debug("isTestDevice: $isTestDevice")
        }
    }

    // In test mode this device's id is listed before the fixed test device id.
    fun buildAdRequestConfiguration(): AdRequestConfig {
        val contentRating = ContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED
        // Outside test mode this fixed id is the only entry.
        val testDeviceIds = arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB")
        val personalizationState = PersonalizationState.DEFAULT
        if (testMode) {
            val deviceId = AdsUtils.getAndroidIdHash(appContext)
            logger.debug("AdmobTestDeviceId: $deviceId")
            val deviceIds = Collections.singletonList(deviceId)
            testDeviceIds.clear()
            testDeviceIds.addAll(deviceIds)
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        return AdRequestConfig(contentRating, testDeviceIds, personalizationState)
    }

    override fun setDebugMode(enabled: Boolean) {
    }

    override fun init() {
    }

    override fun initialize(applicationId: String?, listener: f_2) {
        logger.info("==> initialize")
        // Once the SDK is ready, a repeat call only posts the listener through AppContext and
        // starts no second init thread.
        if (sdkReady) {
            AppContext.post(PlayerListener(this, listener, 0))
            return
        }
        var applicationId = applicationId
        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
        // Without it the lookup finds no id.
        if (TextUtils.isEmpty(applicationId)) {
            val context = appContext
            applicationId = try {
                val metaData: BaseBundle? =
                    context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                if (metaData != null) {
                    metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                logger.error(null, e)
                null
            }
        }
        if (TextUtils.isEmpty(applicationId)) {
            logger.error("Admob application id is empty, can not initialize", null)
            // An empty string throws here as well, not only null.
            throw NullPointerException("applicationId should not be null")
        }

        // TaskRunner does the SDK start on a new thread. initialize returns before that work ends,
        // so callers must wait for the listener.
        Thread(TaskRunner(this, applicationId, listener, 13)).start()
    }

    override fun initializeRemainingAdapters(listener: InitCallback) {
        // The listener runs at once on the caller's thread, and no adapters are started.
        if (!initialized) {
            logger.debug("Admob is not initialized yet, skip initializing remaining adapters")
            listener.run()
            return
        }
        // A call made while the flag is set also just runs the listener.
        if (remainingInitializing) {
            listener.run()
            return
        }
        // The flag is set before the thread starts, so calls made from here on take the early
        // return above.
        remainingInitializing = true
        logger.info("==> initializeRemainingAdapters (after app open settled)")
        Thread(IndexedTask(1, this, listener)).start()
    }

    override fun setActivity(activity: Activity?) {
        val listener = SdkEventListener(2)
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        val service = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).T2
            .get() as uc1
        val scope = service.b_4
        val block = pc1(service, listener, null)
        // Launches the block on the service's scope with an empty extra context. setActivity
        // returns without waiting for the block.
        CoroutineLauncher.launch(scope, EmptyCoroutineContext, null, sd3(block, null), 2)
    }

    override fun clear() {
    }
}
