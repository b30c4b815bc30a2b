/*
 * Replays a MaterialComponents.button call with the arguments captured at construction, so the
 * button can be composed again later from a stored block.
 */
package app.ui

import border.BorderStroke
import composition.ComposerImpl
import graphics.ButtonColors
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import material.MaterialComponents
import modifier.Modifier3
import drawing.Shape

class ContentLambda(val onClick: Function0<Unit>?, val modifier: Modifier3?, val enabled: Boolean, val border: BorderStroke?, val interactionSource: InteractionSource?, val colors: ButtonColors?, val shape: Shape?, val elevation: ButtonElevation?, val padding: PaddingValues?, val content: Function3<Any, ComposerImpl, Int, Unit>?, val changed: Int, val flags: Int) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {

    public override fun invoke(p: ComposerImpl, int: Int) {
        // Bit 0 of changed is set on every replay, flags pass through unchanged, and the int
        // argument given to invoke is not used.
        val changed = changed or 1
        val flags = flags
        var content = content
        MaterialComponents.button(onClick, modifier, enabled, border, interactionSource, colors, shape, elevation, padding, content, p, changed, flags)
    }
}
