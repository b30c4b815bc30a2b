package app.core

import ads_mobile_sdk.dr2
import ads_mobile_sdk.ll1
import ads_mobile_sdk.nu2
import ads_mobile_sdk.z12

import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdapter
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.rtb.RtbAdapter

class AdapterLoader {

    fun loadAdapter(
        className: String,
        isRewarded: Boolean = false,
        adPlatform: Boolean = false,
        adFormat: dr2 = dr2.UNKNOWN
    ): AdLoader? = try {
        val adapter = Class.forName(className).getDeclaredConstructor().newInstance()
        when {
            isRewarded -> if (adapter is RtbAdapter) nu2(adapter) else null
            (adapter is MediationAdapter) && (adFormat == dr2.BANNER && adapter is MediationBannerAdapter ||
                    adFormat == dr2.INTERSTITIAL && adapter is MediationInterstitialAdapter || adFormat == dr2.NATIVE && adapter is MediationNativeAdapter) && !adPlatform -> z12(adapter)
            adapter is Adapter -> ll1(adapter)
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
