/*
 * Turns false into an unspecified Color and an Int into a Color built by Colors.fromArgb.
 */
package text

import graphics.Color
import graphics.Colors

object ToTextUnitFunction : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any =
        if (it == false) Color(Color.UNSPECIFIED) else Color(Colors.fromArgb(it as Int))
}
