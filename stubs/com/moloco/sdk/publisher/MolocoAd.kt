// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.publisher

/** What a listener is told about an ad: its unit and, when known, its revenue. */
data class MolocoAd(val adUnitId: String, val revenue: Float? = null)

fun createAdInfo(adUnitId: String, revenue: Float? = null): MolocoAd = MolocoAd(adUnitId, revenue)
