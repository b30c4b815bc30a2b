package app.core

import ads_mobile_sdk.kj3
import ads_mobile_sdk.mk0
import ads_mobile_sdk.qk1
import ads_mobile_sdk.sd3

import kotlin.coroutines.EmptyCoroutineContext

/** Sends "onMediaViewFullyVisible" for every entry once the media view is fully visible. */
class MediaViewVisibilityNotifier(viewScope: kotlinx.coroutines.CoroutineScope, adViewUIDs: Map<*, *>) : mk0(viewScope, adViewUIDs), OnDetectedDisplayListener {
    override suspend fun onVisibilityChanged(state: kj3) {
        val mediaView = state.d
        val width = mediaView.width()
        val height = mediaView.height()
        val fullyVisible =
            (state.h && state.g.height() == height && state.g.width() == width &&
                    state.j && state.i.height() == height && state.i.width() == width)
        if (!fullyVisible) return
        for ((adUnitId, adComponent) in b) {
            val settings = qk1(
                "onMediaViewFullyVisible",
                adUnitId as String?,
                adComponent,
                null
            )
            q30.l0_2.t(
                a,
                EmptyCoroutineContext,
                null,
                sd3(settings, null),
                2
            )
        }
    }
}
