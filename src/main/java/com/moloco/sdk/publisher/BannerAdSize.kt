package com.moloco.sdk.publisher

/**
 * Defines the available banner ad sizes for the banner APIs.
 */
sealed class BannerAdSize {

    /**
     * Standard banner ad.
     */
    object Standard : BannerAdSize()

    /**
     * Tablet banner ad.
     */
    object Tablet : BannerAdSize()

    /**
     * MREC banner ad.
     */
    object MREC : BannerAdSize()

    /**
     * Inline adaptive banner ad with an optional [availableWidth].
     */
    data class InlineAdaptive(val availableWidth: Int? = null) : BannerAdSize()

    /**
     * Anchored adaptive banner ad with an optional [availableWidth].
     */
    data class AnchoredAdaptive(val availableWidth: Int? = null) : BannerAdSize()
}
