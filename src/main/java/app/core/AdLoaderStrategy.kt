package app.core

import ads_mobile_sdk.px2
import ads_mobile_sdk.z83

interface AdLoaderStrategy {

    fun requestAd(
        loaderContext: px2?,
        request: ads_mobile_sdk.a2_2,
        adLoaderDelegate: AdLoader?,
        coroutineScope: z83?
    )

    fun createAdResponse(
        loaderContext: px2?,
        request: ads_mobile_sdk.a2_2,
        webViewController: Any?
    ): AdResponse?

    fun attachComponent(adComponent: AdComponentProvider) {}
}
