/*
 * Wraps an ad's view in a new hr2 container and returns both in a Success, building the container
 * directly on the main thread and otherwise switching to the SDK's coroutine context to obtain it.
 */
package app.core

import ads_mobile_sdk.bl_2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.hr2
import ads_mobile_sdk.l91
import ads_mobile_sdk.ya1

import android.os.Looper

import coroutines.Builders
import results.Success

import kotlin.coroutines.CoroutineContext

class AdViewCreator {
    suspend fun createAdView(ad: ya1): Any {
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        // The context is looked up even on the main thread, where it then goes unused.
        val newContext = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).w
            .get() as CoroutineContext
        // On the main thread the container is built directly, otherwise it is built in the SDK's context.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val activity = ad.k()
            val context = ad.k.context
            val createViewGroup = { hr2(context, activity) }
            createViewGroup().let {
                it.addView(ad.k)
                return Success(bl_2(ad, it))
            }
        }
        // Off the main thread the l91 block must produce the container, since its result is cast
        // to hr2.
        val returnedCreateViewGroup = Builders.withContext(newContext, l91(ad, null)) as hr2
        return Success(bl_2(ad, returnedCreateViewGroup))
    }
}
