/*
 * Stores the arguments of a ButtonKt.Button call and replays them when invoked, with bit 0 of
 * changed set. The composer comes from the call, and its int argument is ignored.
 */
package app.ui

import border.BorderStroke
import button.ButtonKt
import composition.ComposerImpl
import graphics.ButtonColors
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import modifier.Modifier3
import drawing.Shape

class ForwardingLambda(val block: Function0<Unit>?, val modifier: Modifier3?, val enabled: Boolean, val colors: ButtonColors?, val containerColor: Long, val contentColor: Long, val shape: Shape?, val elevation: Float, val border: BorderStroke?, val content: Function2<ComposerImpl, Int, Unit>?, val changed: Int) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {

    public override fun invoke(p: ComposerImpl, int: Int) {
        val changed = changed or 1
        ButtonKt.Button(block, modifier, enabled, colors, containerColor, contentColor, shape, elevation, border, content, p, changed)
    }
}
