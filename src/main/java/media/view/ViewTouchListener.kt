/*
 * Handles touches for three targets chosen by kind: kind 0 adds the touched view to the f_2
 * target, kind 1 arms or cancels the ListPopup resize, and any other kind forwards the event to
 * the MraidWebView touch tracker. Kinds 0 and 2 also request focus on down and up if the view
 * lacks it. Every branch returns false, so the view's own touch handling still runs.
 */
package media.view

import android.view.MotionEvent
import android.view.View
import io.bidmachine.iab.vast.activity.f_2
import mraid.MraidWebView
import popup.ListPopup

class ViewTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        0 -> {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                (target as f_2).O.add(view)
                if (!view.hasFocus()) view.requestFocus()
            }
            false
        }
        1 -> {
            val popup = target as ListPopup
            val resizeRunnable = popup.resizeRunnable
            val handler = popup.handler
            val window = popup.popupWindow
            val action = event.action
            val x = event.x.toInt()
            // x and y are relative to the touched view, so a down at x equal to the popup width
            // falls outside and schedules nothing.
            val y = event.y.toInt()
            // A press inside the shown popup schedules the resize; releasing cancels it.
            if (action == MotionEvent.ACTION_DOWN && window != null && window.isShowing && x >= 0 && x < window.width
                && y >= 0 && y < window.height
            ) {
                handler.postDelayed(resizeRunnable, 250L)
            } else if (action == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(resizeRunnable)
            }
            false
        }
        else -> {
            (target as MraidWebView).touchTracker.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                if (!view.hasFocus()) {
                    view.requestFocus()
                }
            }
            false
        }
    }
}
