// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.app.Activity
import kotlinx.coroutines.Job

/** Full-screen VAST ad; j is told when an activity it launched returns; p is the running ad job. */
open class VastActivity : Activity() {
    @JvmField
    var j: Callback = Callback {}

    fun interface Callback {
        fun a()
    }

    companion object {
        @JvmField
        var p: Job? = null
    }
}
