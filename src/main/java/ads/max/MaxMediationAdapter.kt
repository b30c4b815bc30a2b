/*
 * Adapts the AppLovin MAX SDK to the app's AdsProvider interface, owning one provider per ad
 * format and keeping mute, backup-ad and test-mode choices in fields. startDownload reads the
 * Admob app id and, when Admob Next-Gen is not yet up, starts its setup on a new thread; it then
 * starts MAX initialization and a worker thread. onSdkInitialized marks MAX ready and replays the
 * stored mute and backup-ad settings before notifying the listener. Setters called before
 * readiness only store their flag, while later calls apply it at once.
 */
package ads.max

import adrequest.AdContentRating
import adrequest.AdmobRequestConfig
import adrequest.ChildDirectedTag
import adrequest.PersonalizationState
import adrequest.UnderAgeConsentTag
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import app.ads4.AdLoader
import app.ads4.AdsProvider
import app.ads4.AdsUtils
import app.ads4.AppOpenAdapter
import app.ads4.BannerFactory
import app.ads4.InterstitialAdapter
import app.ads4.LoadTask
import app.ads4.NativeAdAdapter
import app.ads4.NativeAdPresenter
import app.ads4.RewardedAdapter
import app.ads4.RewardedInterstitialAdapter
import app.dispatch3.MultiTaskRunnable
import app.lifecycle.AppLogger2
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.ss.mediakit.downloader.f_2
import com.unity3d.services.core.webview.b_2
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import nextgen.AdmobNextGenSdk
import perf.PerfTracer
import worker.WorkerThread

class MaxMediationAdapter(context: Context) : AdsProvider {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set just before MAX initialize so onSdkInitialized can log the latency.
     */
    var initStartTime: Long = 0
    /**
     * Becomes true only in onSdkInitialized, and gates the MAX calls in setAdsEnabled and setMute.
     */
    var initialized = false

    @Volatile
    var isMaxInitialized: Boolean = false

    var muted = false
    var backupAdsDisabled = false
    var testMode = false
    val context: Context
    val interstitialAdProvider: MaxInterstitialAdProvider
    val rewardedAdProvider: MaxRewardedAdProvider
    val rewardedInterstitialAdProvider: MaxRewardedInterstitialAdProvider
    val nativeAdProvider: MaxNativeAdProvider
    val fullScreenNativeAdProvider: MaxNativeAdProvider
    val bannerAdProvider: MaxBannerAdProvider
    val appOpenAdProvider: AppOpenAdProvider

    init {
        // Stored as the application context. The two native providers differ only in their
        // constructor flag, which is true for the full-screen one.
        this.context = context.applicationContext
        this.interstitialAdProvider = MaxInterstitialAdProvider()
        this.rewardedAdProvider = MaxRewardedAdProvider()
        this.rewardedInterstitialAdProvider = MaxRewardedInterstitialAdProvider(this.context)
        this.nativeAdProvider = MaxNativeAdProvider(false)
        this.fullScreenNativeAdProvider = MaxNativeAdProvider(true)
        this.bannerAdProvider = MaxBannerAdProvider(context)
        this.appOpenAdProvider = AppOpenAdProvider(context)
    }

    override fun getAppOpen(): InterstitialAdapter {
        return this.appOpenAdProvider
    }

    override fun initialize(activity: Activity?) {
        AppLovinSdk.getInstance(activity).showMediationDebugger()
    }

    override fun getNativeAd(): NativeAdPresenter {
        return MaxNativeAdPresenter()
    }

    override fun getInterstitial(): RewardedAdapter {
        return this.interstitialAdProvider
    }

    /**
     * Stores the flag and applies it to MAX at once only after initialization; before that,
     * onSdkInitialized applies it.
     */
    override fun setAdsEnabled(enable: Boolean) {
        this.backupAdsDisabled = enable
        if (this.initialized) {
            this.updateDisabledAdUnits()
        }
    }

    override fun getBanner(): BannerFactory {
        return this.bannerAdProvider
    }

    override fun getRewarded(): AppOpenAdapter {
        return this.rewardedAdProvider
    }

    override fun getName(): String {
        return "max"
    }

    override fun release() {
        MaxAdRevenueReporter.getInstance().admobPlacements.clear()
    }

    /**
     * The Admob branch runs first, then the start time is taken right before MAX initialize, so
     * the latency logged in onSdkInitialized counts from here; the worker thread starts last.
     */
    override fun startDownload(client_key: String, listener: f_2) {
        val initConfigBuilder =
            AppLovinSdkInitializationConfiguration.builder(client_key, this.context)
        val initConfig = initConfigBuilder.setMediationProvider(AppLovinMediationProvider.MAX).build()

        logger.debug("Max do initialize")

        // When Admob Next-Gen is already up, its request configuration is applied at once; the
        // else branch never sets isMaxInitialized.
        if (AdmobNextGenSdk.isInitialized()) {
            this.isMaxInitialized = true

            applyRequestConfiguration()
        } else {
            // Initialize Admob Next-Gen asynchronously
            var admobAppId: String? = null
            var applicationContext: Context = context

            try {
                val packageManager: PackageManager = applicationContext.packageManager
                val packageName = applicationContext.packageName
                val flags = PackageManager.GET_META_DATA

                // A missing package is logged, and missing meta-data leaves the id null; both lead
                // to the skip below.
                val applicationi = packageManager.getApplicationInfo(packageName, flags)
                val metaData = applicationi.metaData

                admobAppId = metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
            } catch (e: PackageManager.NameNotFoundException) {
                logger.error(null, e)
            }

            if (TextUtils.isEmpty(admobAppId)) {
                logger.error("Admob application id is empty, skip Admob Next-Gen initialization", null)
            } else {
                // Admob setup runs on its own new thread, so this call does not wait for it.
                val initRunnable = MultiTaskRunnable(10, this, admobAppId)
                val initThread = Thread(initRunnable)
                initThread.start()
            }
        }

        val maxInitTrace = PerfTracer.getInstance().newTrace("MaxMediationInit")
        maxInitTrace.start()

        this.initStartTime = SystemClock.elapsedRealtime()
        val sdk = AppLovinSdk.getInstance(this.context)
        sdk.initialize(initConfig, b_2(maxInitTrace, 27))
        val initConfigurationTask = WorkerThread(1, this, listener)
        initConfigurationTask.start()
    }

    override fun getRewardedInterstitial(): RewardedInterstitialAdapter {
        return this.rewardedInterstitialAdProvider
    }

    override fun setAdListener(listener: LoadTask) {
        listener.run()
    }

    override fun getFullScreenNative(): NativeAdAdapter {
        return this.fullScreenNativeAdProvider
    }

    override fun preloadAds() {
        val context = this.context
        AppLovinPrivacySettings.setHasUserConsent(true, context)
        AppLovinPrivacySettings.setDoNotSell(false, context)
    }

    override fun getNativeInterstitial(): NativeAdAdapter {
        return this.nativeAdProvider
    }

    /**
     * Stores the flag in testMode, which only affects the Admob request configuration; it is
     * pushed at once only when isMaxInitialized is set.
     */
    override fun setAutoAdLoading(enable: Boolean) {
        this.testMode = enable

        if (this.isMaxInitialized) {
            this.applyRequestConfiguration()
        }
    }

    //region Admob
    fun applyRequestConfiguration() {
        // Rebuilds the whole configuration on every call, so a testMode change takes effect the
        // next time this runs.
        val requestConfiguration = this.buildRequestConfiguration()

        AdmobNextGenSdk.setRequestConfiguration(requestConfiguration)

        if (this.testMode) {
            val msg = "Admob test device ids: " + requestConfiguration.testDeviceIds +
                ", isTestDevice: " + requestConfiguration.isTestDevice(this.context)
            logger.debug(msg)
        }
    }

    // Tells the MAX SDK which backup Admob ad unit ids must not be loaded
    fun updateDisabledAdUnits() {
        // Example: with interstitial id i1 and rewarded id r1, the parameter becomes r1,i1,
        // rewarded first. An empty id is left out, and with no config or no ids nothing changes,
        // so an earlier value stays set.
        if (this.backupAdsDisabled) {
            val adConfig = AdLoader.getInstance().currentConfig
            if (adConfig == null) {
                return
            }

            val interstitialAdUnitId = adConfig.interstitialAdUnitId
            val rewardedAdUnitId = adConfig.rewardedAdUnitId
            val unitIds = ArrayList<CharSequence>()
            if (!TextUtils.isEmpty(rewardedAdUnitId)) {
                unitIds.add(rewardedAdUnitId)
            }
            if (!TextUtils.isEmpty(interstitialAdUnitId)) {
                unitIds.add(interstitialAdUnitId)
            }

            if (unitIds.isEmpty()) {
                return
            }

            val unitStr = java.lang.String.join(",", unitIds)

            val msg = "Disable backup ads loading, unitStr: $unitStr"
            logger.debug(msg)

            val settings = AppLovinSdk.getInstance(this.context).settings
            settings.setExtraParameter("disable_b2b_ad_unit_ids", unitStr)
        } else {
            // Clears the parameter by setting it to null, and only if it is present, so no
            // settings call is made otherwise.
            val settings = AppLovinSdk.getInstance(this.context).settings
            if (!settings.extraParameters.containsKey("disable_b2b_ad_unit_ids")) {
                return
            }
            settings.setExtraParameter("disable_b2b_ad_unit_ids", null)
        }
    }

    /**
     * The returned config carries the content rating, test device ids and personalization state.
     * Outside test mode the list holds just the fixed id; in test mode it is this device's Admob
     * test id followed by the fixed id.
     */
    fun buildRequestConfiguration(): AdmobRequestConfig {
        val tagForChildDirectedTreatment =
            ChildDirectedTag.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        val tagForUnderAgeOfConsent =
            UnderAgeConsentTag.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
        val maxAdContentRating = AdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED
        val testDeviceIds = arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB")
        val publisherPrivacyPersonalizationState = PersonalizationState.DEFAULT

        if (this.testMode) {
            val admobTestDeviceId = AdsUtils.getAdmobTestDeviceId(this.context)
            logger.debug("AdmobTestDeviceId: $admobTestDeviceId")
            val ids = listOf(admobTestDeviceId)
            testDeviceIds.clear()
            testDeviceIds.addAll(ids)
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        }

        return AdmobRequestConfig(
            maxAdContentRating,
            testDeviceIds,
            publisherPrivacyPersonalizationState
        )
    }
    //endregion

    override fun setLogEnabled(logEnabled: Boolean) {
        AppLovinSdk.getInstance(this.context).settings.setVerboseLogging(logEnabled)
    }

    override fun setMute(mute: Boolean) {
        // The flag is stored first so onSdkInitialized can reapply it. MAX gets it only after
        // initialization, and Admob only when isMaxInitialized is set.
        this.muted = mute

        if (this.initialized) {
            AppLovinSdk.getInstance(this.context).settings.setMuted(this.muted)
        }

        if (this.isMaxInitialized) {
            AdmobNextGenSdk.setMuted(this.muted)
        }
    }

    companion object {
        @JvmField
        val logger: AppLogger2 = AppLogger2.forClass(MaxMediationAdapter::class.java)

        @JvmStatic
        fun onSdkInitialized(
            adapter: MaxMediationAdapter,
            listener: f_2
        ) {
            // Example: a start at 10000 ms elapsed and a call at 10850 ms log a latency of 850ms.
            val duration = SystemClock.elapsedRealtime() - adapter.initStartTime
            val msg =
                "==> onSdkInitialized, latency: " + duration + "ms, AppLovinSdk.initialized: " + AppLovinSdk.getInstance(
                    adapter.context
                ).isInitialized
            logger.debug(msg)
            // Marked before the replay, so setters called from now on apply directly; muted and
            // backupAdsDisabled are replayed only when true.
            adapter.initialized = true

            if (adapter.muted) {
                AppLovinSdk.getInstance(adapter.context).settings.setMuted(adapter.muted)
            }

            if (adapter.backupAdsDisabled) {
                adapter.updateDisabledAdUnits()
            }

            // The listener is notified last, after the settings are in place.
            listener.a()
        }
    }
}
