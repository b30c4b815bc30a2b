package ads.admob

import adcore.DrawingNode
import adcore.PagerState
import adload.AdRequest
import android.app.Activity
import android.text.TextUtils
import app.ads4.AdLoader
import app.ads.listener.AppOpenAdCallback
import app.ads4.AdsProvider
import app.ads4.AppOpenAdapter
import app.ads4.BannerFactory
import app.ads4.InterstitialAdapter
import app.ads4.LoadTask
import app.ads4.NativeAdAdapter
import app.ads4.NativeAdPresenter
import app.ads4.RewardedAdapter
import app.ads4.RewardedInterstitialAdapter
import com.ss.mediakit.downloader.f_2
import errors.AdError
import preload.AppOpenAdPreloaderRegistry
import rewarded.ResolutionAdListener

/**
 * Serves the AdsProvider contract with an AdmobAdapter: each member goes to the adapter's member
 * of the same meaning and type. A format the adapter holds under no such member has no ad here,
 * as MaxMediationAdapter has none before one is loaded.
 */
class AdmobAdsProvider(val adapter: AdmobAdapter) : AdsProvider {

    override fun getName(): String {
        return adapter.name
    }

    /** The SDK takes the activity once it is up: setActivity reads what the SDK's initialize sets. */
    override fun initialize(activity: Activity?) {
        if (adapter.sdkReady) {
            adapter.setActivity(activity)
        }
    }

    override fun release() {
        adapter.clear()
    }

    override fun setAdListener(listener: LoadTask) {
        listener.run()
    }

    override fun setLogEnabled(enabled: Boolean) {
        adapter.setLogEnabled(enabled)
    }

    override fun setMute(mute: Boolean) {
        adapter.setMute(mute)
    }

    override fun setAdsEnabled(enabled: Boolean) {
    }

    override fun setAutoAdLoading(enabled: Boolean) {
    }

    /**
     * Starts the SDK's app-open preloader (once) with the ads config's app-open unit id as its
     * preload id and the config's buffer size; the app-open provider shows from it.
     */
    override fun preloadAds() {
        val config = AdLoader.getInstance().config ?: return
        val appOpen = adapter.appOpenProvider
        val unitId = config.getAdUnitId(6)
        if (appOpen.preloadId != null || TextUtils.isEmpty(unitId)) {
            return
        }
        appOpen.preloadId = unitId
        AppOpenAdPreloaderRegistry.start(unitId, PagerState(AdRequest(unitId), config.admobAppOpenPreloadBufferSize), AppOpenPreloadCallback(appOpen))
    }

    override fun startDownload(url: String, callback: f_2) {
        adapter.initialize(url, callback)
    }

    /** No interstitial provider of the adapter is in the build: none is ever ready. */
    override fun getInterstitial(): RewardedAdapter? {
        return object : RewardedAdapter {
            override fun loadAd() {}
            override fun isReady() = false
            override fun pause() {}
            override fun resume() {}
        }
    }

    /** The adapter's rewarded ads, under the contract the ads manager holds rewarded under. */
    override fun getRewarded(): AppOpenAdapter? {
        val rewarded = adapter.rewardedAds
        return object : AppOpenAdapter {
            override fun loadAd() = rewarded.loadAd()
            override fun isReady() = rewarded.isReady()
            override fun pause() = rewarded.pause()
            override fun resume() = rewarded.resume()
        }
    }

    /** The adapter holds no rewarded interstitial: none is ever ready, a show ends unpaid. */
    override fun getRewardedInterstitial(): RewardedInterstitialAdapter? {
        return object : RewardedInterstitialAdapter {
            override fun loadAd() {}
            override fun isReady() = false
            override fun pause() {}
            override fun resume() {}
            override fun showRewardedInterstitial(activity: Activity, scene: String, listener: ResolutionAdListener) =
                listener.onAdClosedOrFailedToShow(false)
        }
    }

    /** The adapter's app-open ads, under the contract the ads manager holds app-open under. */
    override fun getAppOpen(): InterstitialAdapter? {
        val appOpen = adapter.appOpenAds
        return object : InterstitialAdapter {
            override fun loadAd() {
                preloadAds()
                appOpen.loadAd()
            }
            override fun isReady() = appOpen.isReady()
            override fun pause() = appOpen.pause()
            override fun resume() = appOpen.resume()
            override fun showInterstitial(activity: Activity, scene: String, callback: AppOpenAdCallback) =
                appOpen.showAd(activity, scene, callback)
        }
    }

    override fun getNativeAd(): NativeAdPresenter {
        return adapter.interstitialAds
    }

    override fun getFullScreenNative(): NativeAdAdapter {
        return adapter.interstitialTestAds
    }

    override fun getNativeInterstitial(): NativeAdAdapter {
        return adapter.nativeAds
    }

    override fun getBanner(): BannerFactory? {
        return null
    }
}

/** The app-open preloader's events: the ads manager tells its listeners. */
private class AppOpenPreloadCallback(val provider: AdmobAppOpenAdProvider) : DrawingNode {
    override fun onAdsAvailable(preloadId: String) {
        AdmobAppOpenAdProvider.logger.debug("==> onAdsAvailable, preloadId: " + preloadId)
        stopLoadTrace()
        AdLoader.getInstance().notifyAdLoaded(6)
    }

    override fun onAdsExhausted(preloadId: String) {
        AdmobAppOpenAdProvider.logger.debug("==> onAdsExhausted")
    }

    override fun onAdFailedToPreload(preloadId: String, error: AdError) {
        AdmobAppOpenAdProvider.logger.error("==> onAdFailedToPreload, preloadId: " + preloadId + ", errCode: " + error.code + ", msg: " + error.message, null)
        stopLoadTrace()
        AdLoader.getInstance().notifyAdLoadFailed(6, error)
    }

    private fun stopLoadTrace() {
        provider.loadTrace?.stop()
        provider.loadTrace = null
    }
}
