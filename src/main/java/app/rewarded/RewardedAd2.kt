/*
 * Declares a rewarded ad holder that can take an event callback and be shown in an Activity, plus
 * a static loadAd entry point. loadAd checks that the SDK is not stopped, gets two components from
 * the shared state in gt0.a, builds a REWARDED request from the AdRequest, and hands the pending
 * load, tied to the caller's AdLoadCallback, to one of those components.
 */
package app.rewarded

import ads_mobile_sdk.dr2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.is2
import ads_mobile_sdk.ni1
import ads_mobile_sdk.sd0
import ads_mobile_sdk.uc1
import ads_mobile_sdk.um2

import android.app.Activity
import callbacks.RewardedShowListener

import qk.AdLoadCallback
import qk.AdRequest
import qk.NativeAdHolder

public interface RewardedAd2 : NativeAdHolder {
    public companion object {
        @JvmStatic
        public fun loadAd(adRequest: AdRequest, adLoadCallback: AdLoadCallback) {
            // When gt0.b is true, loadAd throws before it reads any state; the check runs again
            // before the second lookup.
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            val state: ni1 = gt0.a
            // state.a is given the message about MobileAds.initialize, which appears to be the
            // error reported when initialization has not run.
            val callback = (state.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).T2.get() as uc1
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            val component = (state.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).c
            // The same AdRequest is passed in two argument positions.
            val requestPerformer = sd0(component, adRequest, adRequest, dr2.REWARDED, false, false)
            callback.a(is2(requestPerformer.i.get() as um2, adLoadCallback, null))
        }
    }

    public fun setAdEventCallback(listener: RewardedEventCallback?)

    public fun show(activity: Activity, rewardListener: RewardedShowListener?)
}
