package app.render

import android.view.View

object ViewCompat2 {
    @JvmStatic
    fun setInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) {
        view.setOnApplyWindowInsetsListener(listener)
    }
}
