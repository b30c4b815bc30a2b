/*
 * Reports a rectangle, built from four edge values, to AutofillManager.notifyViewEntered for the
 * owner's c view and the fixed virtual id.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import autofill.b_2

class AutofillViewEnteredNotifier(
    val owner: b_2,
    val virtualId: Int,
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val node = owner
        val controller = node.a
        val view = node.c
        val rect = Rect(left, top, right, bottom)
        val manager = controller.b as AutofillManager
        manager.notifyViewEntered(view, virtualId, rect)
    }
}
