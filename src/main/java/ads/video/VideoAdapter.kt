/*
 * Builds video ad requests and turns video ad responses into response objects for the video
 * content type. createPlacementBuilder describes a fullscreen interstitial video placement sized
 * to the screen and attaches header-bidding data when there is any. createAd returns what
 * findResponse gives for the ad when that is non-null; otherwise it wraps the ad and records its
 * markup.
 */
package ads.video

import ads.cache.SdkCacheEntry
import ads.response.AdResponse
import ads.util.DisplayUtils
import com.explorestack.protobuf.Any
import com.explorestack.protobuf.Message
import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.ApiFramework
import com.explorestack.protobuf.adcom.Placement
import com.explorestack.protobuf.adcom.PlacementPosition
import com.explorestack.protobuf.adcom.SizeUnit
import com.explorestack.protobuf.adcom.VideoCreativeType
import com.explorestack.protobuf.adcom.VideoPlacementType
import io.bidmachine.AdContentType
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdsType
import io.bidmachine.Constants
import io.bidmachine.ContextProvider

/**
 * skip is written into every placement built here as the video skip flag.
 */
class VideoAdapter(val skip: Boolean) : InteractionSource(AdContentType.Video) {
    override fun createAd(ad: Ad): AdResponse? {
        // Ads without a video part yield null.
        if (!ad.hasVideo()) return null
        val player = findResponse(ad)
        if (player != null) return player
        val video = ad.video
        val player2 = PlayerListener(ad, 0)
        val adm = video.adm
        // A non-empty adm is stored under creativeAdm. A null or empty adm removes any value
        // already stored under that key.
        if ((adm != null) && adm.isNotEmpty()) player2.parameters()["creativeAdm"] = adm else player2.parameters()
            .remove("creativeAdm")
        return player2
    }

    override fun createPlacementBuilder(
        contextProvider: ContextProvider,
        sdkCacheEntry: SdkCacheEntry?,
        adsType: AdsType?,
        token: Collection<*>?,
        networks: List<*>?,
        placementConfig: AdPlacementConfig?,
        numberOfAds: Int,
    ): Message.Builder {
        // The screen width and height are sent with the unit declared as dips.
        val size = DisplayUtils.getScreenSize(contextProvider.getContext())
        val video = Placement.VideoPlacement.newBuilder()
            .addApi(ApiFramework.API_FRAMEWORK_OMID_1_0) // OMID supported
            .setSkip(skip)
            .setUnit(SizeUnit.SIZE_UNIT_DIPS)
            .setPos(PlacementPosition.PLACEMENT_POSITION_FULLSCREEN)
            .setW(size.width)
            .setH(size.height)
            .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_2_0)
            .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_3_0)
            .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_WRAPPER_2_0)
            .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_WRAPPER_3_0)
            .addAllMime(Constants.VIDEO_MIME_TYPES)
            .setMinbitr(56)
            .setMaxbitr(4096)
            .setMindur(5)
            .setMaxdur(30)
            .setPtype(VideoPlacementType.VIDEO_PLACEMENT_TYPE_INTERSTITIAL)
            .setLinearValue(1) // Linear mode
        val headerBid = createHeaderBiddingPlacement(contextProvider, sdkCacheEntry, adsType, token, networks, numberOfAds)
        // without a placement config the header bidding placement is packed as it is
        when {
            // With no config and no header-bidding data, no extension is added. With a config,
            // applyPlacementConfig receives the header bid even when it is null.
            placementConfig == null && headerBid != null -> video.addExtProto(Any.pack(headerBid.build()))
            placementConfig != null -> video.addExtProto(Any.pack(InteractionSource.applyPlacementConfig(placementConfig, headerBid)))
        }
        return video
    }
}
