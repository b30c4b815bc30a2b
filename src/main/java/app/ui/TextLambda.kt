/*
 * Replays a ComposeUtils.Text call with stored arguments; ComposeUtils.Text installs it as the
 * update block of its restart scope.
 */
package app.ui

import composition.ComposerImpl
import decoration.TextDecoration
import font.FontStyle
import font.FontWeight
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import modifier.Modifier3
import text.LayoutResultState
import text.TextStyleSpec

class TextLambda(val text: String, val modifier: Modifier3?, val color: Long, val fontSize: Long, val fontWeight: FontWeight?, val fontStyle: FontStyle?, val letterSpacing: Long, val textDecoration: TextDecoration?, val lineHeight: Long, val overflow: Int, val softWrap: Boolean, val maxLines: Int, val onTextLayout: Function1<LayoutResultState, Unit>?, val style: TextStyleSpec?, val changed: Int, val changed1: Int, val changed2: Int) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {

    public override fun invoke(p: ComposerImpl, int: Int) {
        // Setting bit 0 makes Text fail its skip test and take the branch that keeps these already
        // resolved values instead of recomputing defaults; changed1 and changed2 pass through
        // unchanged.
        val changed = changed or 1
        ComposeUtils.Text(text, modifier, color, fontSize, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, onTextLayout, style, p, changed, this.changed1, changed2)
    }
}
