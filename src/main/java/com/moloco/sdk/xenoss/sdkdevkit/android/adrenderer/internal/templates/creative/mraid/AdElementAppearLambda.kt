/*
 * Builds suspend blocks for a caller to launch later: one emits an MraidUpdate built from the flag
 * and state on the holder's events, one builds a tagged SessionState for an element's view and
 * passes it to the handler with an Appear transition, and one wraps a function in a TaskAction for
 * the AdTaskHandler.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import actions.TaskAction
import android.view.View
import app.media2.TransitionEvent
import callback.ResultCallback
import com.facebook.applinks.a_2
import com.moloco.sdk.internal.LayerBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidUpdate
import elements.BaseElement
import kotlinx.coroutines.CoroutineScope
import sessions.SessionState
import app.core2.ConfigHolder
import app.util.AdTaskHandler
import app.media2.ItemCollector

internal fun emitUpdateBlock(
    holder: ConfigHolder,
    flag: Boolean,
    state: MraidState
): suspend CoroutineScope.() -> Unit = {
    holder.events.emit(MraidUpdate(flag, state))
}

internal fun appearBlock(
    handler: a_2,
    element: BaseElement,
    isVisible: Boolean
): suspend CoroutineScope.() -> Unit = {
    val view: View? = handler.v(element)
    if (view != null) {
        val params = element.params
        // Animator for the element's appear transition, tagged with the element's name
        val tag = ItemCollector("AdElementAnimator (${params.name})", 17)
        val attributes = params.attributes
        val block = LayerBlock(params, isVisible)
        val animator = SessionState(tag, ResultCallback(attributes), block)
        handler.u(view, animator, TransitionEvent.Appear, element.animated)
    }
}

internal fun taskBlock(
    handler: AdTaskHandler,
    function: Function1<*, *>,
    flag: Boolean
): suspend CoroutineScope.() -> Any? = {
    handler.v(flag, TaskAction(null, function, handler, flag))
}
