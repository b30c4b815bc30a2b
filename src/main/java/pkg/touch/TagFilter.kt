/*
 * Stores the press-down coordinates, then on a single tap passes them and the lift coordinates,
 * each converted by b_2.b, to onTap.
 */
package pkg.touch

import android.view.GestureDetector
import android.view.MotionEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
import `in`.b_2

class TagFilter(val onTap: (g_2, g_2) -> Unit) : GestureDetector.SimpleOnGestureListener() {
    var downX = 0f

    var downY = 0f

    override fun onDown(e: MotionEvent): Boolean {
        downX = e.x; downY = e.y; 
return true}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onTap(b_2.b(downX, downY),
              b_2.b(e.x, e.y));
return false}
}
