/*
 * Creates AdMob banner ads on request. createBanner runs a chain of checks: the SDK is
 * initialized, a config exists, an ad unit id resolves, the controller allows loading, and the
 * director allows showing. Each failed check calls BannerListener.notifyFailed and returns null.
 * When every check passes, it builds the view and its holder, returns the holder at once, and
 * posts the load onto the container's queue, so the caller gets the holder before the banner is
 * loaded.
 */
package ads.admob

import adbanner.AdmobBannerView
import adcore.AdConfigManager
import adcore.BannerAd
import adcore.BannerAdProvider
import adsdk.AdmobSdk

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import banner.BannerListener

import com.applovin.impl.mediation.m_2

import common.Logger

import holders.AdHolder

import java.util.UUID

import ads.director.AdDirector

/**
 * AdMob implementation of BannerAdProvider.
 * Factory class for creating BannerAd instances.
 */
class AdmobBannerAdProvider(context: Context?) : BannerAdProvider {
    companion object {
        val logger = Logger(AdmobBannerAdProvider::class.java.simpleName)
    }

    val adSettings: AdConfigManager = AdConfigManager.getInstance()
    val appContext: Context = context!!.applicationContext

    var sessionId: String = UUID.randomUUID().toString()

    override fun createBanner(
        context: Context,
        layoutContainer: ViewGroup,
        position: BannerListener
    ): BannerAd? {
        val adapterAvailable = AdmobSdk.isInitialized()
        if (!adapterAvailable) {
            logger.debug("MobileAds is not initialized yet, skip showing banner")
            BannerListener.notifyFailed()
            return null
        }

        val config = adSettings
        val adConfig = config.adConfig ?: run {
            BannerListener.notifyFailed()
            return null
        }
        val map = adConfig.extras
        var bannerAdId: String? = null
        // A "B_Test" extra in the config replaces the configured banner unit id, but only when it
        // is non-empty.
        if (map != null && map.containsKey("B_Test")) {
            bannerAdId = map["B_Test"] as String?
        }
        // Format code 3 is the same code passed to AdDirector.shouldShowAd below.
        val bannerAdId1 = AdmobAdUnits.resolve(
            3,
            if (TextUtils.isEmpty(bannerAdId)) adConfig.bannerAdUnitId else bannerAdId
        )
        if (TextUtils.isEmpty(bannerAdId1)) {
            logger.debug("BannerAdUnitId is empty, do not load")
            BannerListener.notifyFailed()
            return null
        }
        if (!config.controller.shouldLoad()) {
            logger.debug("Skip showAd, should not load")
            BannerListener.notifyFailed()
            return null
        }
        val config1 = config.controller
        // target is cast to a nullable Application, so a null target is passed straight to the
        // director.
        val application = config1.target as Application?
        if (!AdDirector.shouldShowAd(application, 3, "B_Test")) {
            logger.debug("Skip showAd, should not show")
            BannerListener.notifyFailed()
            return null
        }

        val bannerView = AdmobBannerView(context)
        val bannerAd = AdHolder(bannerView)

        // The post runs the load after createBanner has returned, on the thread that handles the
        // container's messages. position is the listener that receives the load result.
        layoutContainer.post(
            m_2(
                this,
                layoutContainer,
                bannerView,
                context,
                position,
                bannerAdId1,
                6
            )
        )

        return bannerAd
    }
}
