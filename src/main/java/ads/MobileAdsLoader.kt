/*
 * Declares an ad that can be shown on an Activity and given an event callback, plus a static entry
 * point that starts a load. loadAd checks gt0.b before each of its two gt0.a.a lookups and throws
 * IllegalStateException whenever it is set. It then takes a uc1 from the first component's T2,
 * builds a dd0 from the second component, and passes a pg_2 to that uc1's a. The pg_2 wraps dd0's
 * pk2 and the caller's callback.
 */
package ads

import adload.AdClickTracker
import adload.AdRequest
import adload.NativeAdHolder
import android.app.Activity
import ads_mobile_sdk.dd0
import ads_mobile_sdk.dr2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.pg_2
import ads_mobile_sdk.pk2
import ads_mobile_sdk.uc1

interface MobileAdsLoader : NativeAdHolder {
    fun show(activity: Activity)

    fun setAdEventCallback(adEventCallback: AdEventCallback)

    companion object {
        @JvmStatic
        fun loadAd(adRequest: AdRequest, adLoadCallback: AdClickTracker) {
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            val initializedComponent = gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")
            val loadScope = (initializedComponent as fb0).T2.get() as uc1
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            val sdkComponent = gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")
            val component = (sdkComponent as fb0)
            val adFormat = dr2.APP_OPEN
            val appComponent =
                component.c
            // adRequest fills both of dd0's request arguments, both boolean flags are false, and
            // the format is always APP_OPEN, so this entry point only issues app-open loads.
            loadScope.a(
                pg_2(
                    dd0(
                        appComponent, adRequest, adRequest,
                        adFormat, false, false
                    ).i.get() as pk2, adLoadCallback, null
                )
            )
        }
    }
}
