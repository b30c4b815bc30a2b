package app.render

import android.view.View
import android.view.WindowInsetsAnimation

object ViewCompat {
    @JvmStatic
    fun setInsetsAnimationCallback(view: View, callback: WindowInsetsAnimation.Callback?) {
        view.setWindowInsetsAnimationCallback(callback)
    }
}
