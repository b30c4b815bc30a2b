/*
 * Subclass of AppOpenAdBase that passes the load callback and dependencies straight to the base
 * class. Its load step does nothing, and it reports no bidding token.
 */
package app.ads.adapter

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import mediationbase.AppOpenAdBase
import mediationconfig.AdapterDependencies

class AppOpenAdapter(
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    dependencies: AdapterDependencies
) :
    AppOpenAdBase(callback, dependencies) {

    override fun loadAd(adConfig: AdConfig, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {
    }

    /**
     * Returning null means no bidding token is ever offered for app-open requests.
     */
    override fun getBiddingToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? = null
}
