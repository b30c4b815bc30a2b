package app.ads

import app.log.util.LogHelper
import com.applovin.mediation.MaxAd

/** Interstitial ads: the ad currently shown and the shared logger. */
class InterstitialAds {
    @JvmField
    var currentAd: MaxAd? = null

    companion object {
        @JvmField
        val LOGGER = LogHelper.Logger("InterstitialAds")
    }
}
