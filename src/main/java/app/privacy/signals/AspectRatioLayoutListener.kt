/*
 * Resizes a weakly held child view whenever the observed view's layout size changes: the child
 * gets the parent's width and the parent's height times aspectRatio. lastWidth and lastHeight skip
 * passes at an unchanged size.
 */
package app.privacy.signals

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

internal class AspectRatioLayoutListener(
    childView: ChildView,
    val aspectRatio: Float,
) : View.OnLayoutChangeListener {
    val childViewRef: WeakReference<ChildView> = WeakReference(childView)
    var previousViewRef: WeakReference<*>? = null
    var lastWidth = 0
    var lastHeight = 0

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (v == null) return
        val parentWidth = right - left
        val parentHeight = bottom - top

        if (parentWidth != lastWidth || parentHeight != lastHeight) {
            // If the child has been collected, nothing changes and the new size is not recorded.
            val childView = childViewRef.get() ?: return
            lastWidth = parentWidth
            lastHeight = parentHeight

            // Works out to parentHeight times aspectRatio; e.g. 1080 by 600 at 0.5 gives
            // 1080*600*0.5/1080 = 300.
            val newHeight = parentWidth * parentHeight * aspectRatio / parentWidth
            val layoutParams = childView.layoutParams
            if (layoutParams == null) {
                childView.layoutParams = ViewGroup.LayoutParams(parentWidth, newHeight.toInt())
            } else {
                layoutParams.width = parentWidth
                layoutParams.height = newHeight.toInt()
                childView.requestLayout()
            }
        }
    }
}
