package ads.admob

import android.app.Activity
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

/**
 * Serves the AdsProvider contract with an AdmobAdapter: each member goes to the adapter's member
 * of the same meaning and type. A format the adapter holds under no such member has no ad here,
 * as MaxMediationAdapter has none before one is loaded.
 */
class AdmobAdsProvider(val adapter: AdmobAdapter) : AdsProvider {

    override fun getName(): String {
        return adapter.name
    }

    override fun initialize(activity: Activity?) {
        adapter.setActivity(activity)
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

    override fun getInterstitial(): RewardedAdapter? {
        return null
    }

    override fun getRewarded(): AppOpenAdapter? {
        return null
    }

    override fun getRewardedInterstitial(): RewardedInterstitialAdapter? {
        return null
    }

    override fun getAppOpen(): InterstitialAdapter? {
        return null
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
