/*
 * Defers one call: invoking the action passes the view, tracker, renderer, state, skip offset and
 * callback captured at construction to z_2.a, so the call can be handed off as a no-argument
 * function.
 */
package app.ads

import android.view.View
import app.core.shared.TaggedHolder
import app.tracking.AdClickTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2
import kotlin.jvm.functions.Function0

class RenderAction(val view: View, val dataSource: AdClickTracker, val renderer: z_2, val state: RenderState, val skipOffset: Int?, val callback: TaggedHolder): Function0<Unit> {

    override fun invoke() {

		val dataSource = this.dataSource
		var state = this.state
		var skipOffset = this.skipOffset
		val callback = this.callback

        z_2.a(view, dataSource, renderer, state, skipOffset, callback)
    }

}
