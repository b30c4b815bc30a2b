package app.views

import android.view.View

/** Runs [action] on the first layout change, then removes itself. */
class OnceLayoutChangeListener(val action: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        action()
    }
}
