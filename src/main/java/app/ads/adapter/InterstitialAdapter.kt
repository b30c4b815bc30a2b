/*
 * Interstitial subclass of InterstitialAdBase whose load step does nothing and which returns no
 * bidding token.
 */
package app.ads.adapter

import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.vungle.ads.AdConfig
import mediationbase.InterstitialAdBase

/**
 * Passes null for both arguments of the base constructor.
 */
class InterstitialAdapter protected constructor() : InterstitialAdBase(null, null) {
    override fun loadAd(adConfig: AdConfig, mediationInterstitialAdConfiguration: MediationInterstitialAdConfiguration) {
    }

    override fun getBiddingToken(mediationInterstitialAdConfiguration: MediationInterstitialAdConfiguration): String? =
        null
}
