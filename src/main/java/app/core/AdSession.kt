/*
 * Declares an ad session's contract: fetching the ad and details, awaiting load, refreshing,
 * response info, JSON form and teardown.
 */
package app.core

import ads_mobile_sdk.a2_2
import ads_mobile_sdk.gd3
import com.google.gson.q_2
import responses.CoroutineCallback

interface AdSession {

    fun getAd(): gd3

    suspend fun awaitLoad(): Any?

    suspend fun refresh()

    fun setOnResponseInfoAvailable(callback: CoroutineCallback)

    fun getAdDetails(): a2_2

    fun destroy()

    fun toJson(): q_2

    fun getResponseInfo(): CoroutineCallback
}
