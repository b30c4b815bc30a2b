package ads.admob

import android.app.Activity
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

    override fun preloadAds() {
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
            override fun loadAd() = appOpen.loadAd()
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
