/*
 * Passes ad load outcomes to every registered listener. A failure builds a FailedToLoadBlock
 * carrying the error, and a success builds a LoadedBlock carrying the load result and info. Each
 * block is tagged with the callback name and the listener id, wrapped in a SuspendBlock and handed
 * to l0_2.t with the dispatcher's scope.
 */
package app.core

import ads_mobile_sdk.AdError
import ads_mobile_sdk.AdInfo
import ads_mobile_sdk.AdLoadResult
import ads_mobile_sdk.BaseDispatcher
import ads_mobile_sdk.FailedToLoadBlock
import ads_mobile_sdk.LoadedBlock
import ads_mobile_sdk.SuspendBlock
import callbacks.CoroutineCallback
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import q30.l0_2

class AdEventDispatcher(
    scope: CoroutineScope,
    listeners: Map<String, Any>,
) : BaseDispatcher(scope, listeners), EventHandler {
    override suspend fun handleAdFailedToLoad(
        error: AdError,
        callback: CoroutineCallback,
    ) {
        // Blocks are built in the map's iteration order, one per listener, and all of them share
        // the same callback object.
        listeners.forEach { (id, listener) ->
            val block = FailedToLoadBlock("onAdFailedToLoad", id, listener, null, error, callback)
            l0_2.t(scope, EmptyCoroutineContext, null, SuspendBlock(block, null), 2)
        }
    }

    override suspend fun handleAdLoaded(
        loadResult: AdLoadResult,
        info: AdInfo,
        callback: CoroutineCallback,
    ) {
        listeners.forEach { (id, listener) ->
            val block = LoadedBlock("onAdLoaded", id, listener, null, loadResult, info, callback)
            l0_2.t(scope, EmptyCoroutineContext, null, SuspendBlock(block, null), 2)
        }
    }
}
