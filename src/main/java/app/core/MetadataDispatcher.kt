/*
 * Forwards an ad metadata bundle to every registered listener. For each entry of listeners it
 * builds a MetadataBlock named "onAdMetadataChanged" with the listener's id, the listener and the
 * bundle. It wraps that block in a SuspendBlock and hands it to l0_2.t with the dispatcher's
 * scope.
 */
package app.core

import ads_mobile_sdk.BaseDispatcher
import ads_mobile_sdk.MetadataBlock
import ads_mobile_sdk.SuspendBlock
import android.os.Bundle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import q30.l0_2

class MetadataDispatcher(
    scope: CoroutineScope,
    listeners: Map<String, Any>,
) : BaseDispatcher(
    scope,
    listeners,
), BundleHandler {
    override suspend fun handleBundle(bundle: Bundle) {
        listeners.forEach { (id, listener) ->
            l0_2.t(
                scope,
                EmptyCoroutineContext,
                null,
                SuspendBlock(
                    MetadataBlock(
                        "onAdMetadataChanged",
                        id,
                        listener,
                        null,
                        bundle,
                    ),
                    null,
                ),
                2,
            )
        }
    }
}
