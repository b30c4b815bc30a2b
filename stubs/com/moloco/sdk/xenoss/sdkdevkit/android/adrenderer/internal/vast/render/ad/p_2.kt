// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.MutableSharedFlow

/** VAST ad controller: the events of its ad are emitted through i. */
class p_2 {
    @JvmField
    val i: MutableSharedFlow<d_2> = kotlinx.coroutines.flow.MutableSharedFlow(extraBufferCapacity = 64)
}
