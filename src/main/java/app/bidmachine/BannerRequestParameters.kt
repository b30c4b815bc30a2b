/*
 * Validates and compares BidMachine banner request parameters. The banner size comes from the
 * placement config's format, or is the standard Banner size when the format is not a banner.
 * checkPlacement rejects a placement whose display part is the default instance, is interstitial,
 * or has a size the banner size does not accept, and returns null when all checks pass.
 */
package app.bidmachine

import app.status.ErrorStatus
import com.explorestack.protobuf.adcom.Placement
import io.bidmachine.AdFormat
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdRequestParameters
import io.bidmachine.BannerAdSize

class BannerRequestParameters(adPlacementConfig: AdPlacementConfig) :
    AdRequestParameters(adPlacementConfig) {

    val bannerAdSize: BannerAdSize = (adPlacementConfig.adFormat as? AdFormat.Banner)?.bannerAdSize ?: BannerAdSize.Banner

    override fun checkPlacement(placement: Placement): ErrorStatus? {
        val display: Placement.DisplayPlacement = placement.getDisplay()

        // Reference comparison: a protobuf getter returns the shared default instance when the
        // display part is unset.
        if (display === Placement.DisplayPlacement.getDefaultInstance()) {
            return ErrorStatus.failure("DisplayPlacement must not be a default instance")
        }

        if (display.instl) {
            return ErrorStatus.failure("It's is not banner placement. 'Instl' parameter in placement - " + true)
        }

        val w: Int = display.w
        val h: Int = display.h

        if (!bannerAdSize.isSuitable(w, h)) {
            return ErrorStatus.failure(
                "Incorrect DisplayPlacement size. Current size - " + bannerAdSize.getWidth() + "x" + bannerAdSize.getHeight() + ", placement size - " + w + "x" + h
            )
        }

        return null
    }

    override fun isParametersMatched(adRequestParameters: AdRequestParameters): Boolean {
        // Other parameter types never match, even when the base comparison passes.
        if (super.isParametersMatched(adRequestParameters) && (adRequestParameters is BannerRequestParameters)) {
            val bannerAdSize = adRequestParameters.bannerAdSize
            if (this.bannerAdSize.isSuitable(bannerAdSize)) {
                return true
            }
        }
        return false
    }

}
