package adcore

import android.app.Activity
import app.ads4.AppOpenAdapter
import app.ads4.NativeAdAdapter
import app.ads4.NativeAdPresenter
import app.ads4.RewardedAdapter
import com.ss.mediakit.downloader.InitCallback
import com.ss.mediakit.downloader.f_2

/**
 * One ad network: its lifecycle, global switches and one provider per ad format.
 */
interface AdPlatform {
    val initialization: AdInitialization
    val name: String
    val adStates: AdStates
    val bannerAds: BannerAdProvider
    val appOpenAds: AppOpenAdapter
    val nativeAds: NativeAdAdapter
    val interstitialAds: NativeAdPresenter
    val interstitialTestAds: NativeAdAdapter
    val rewardedAds: RewardedAdapter
    fun setLogEnabled(logEnabled: Boolean)
    fun setMute(mute: Boolean)
    fun setTestMode(testMode: Boolean)
    fun setDebugMode(enabled: Boolean)
    fun init()
    fun initialize(applicationId: String?, listener: f_2)
    fun initializeRemainingAdapters(listener: InitCallback)
    fun setActivity(activity: Activity?)
    fun clear()
}
