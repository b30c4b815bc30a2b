package app.animation

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import app.insets.WindowInsetsHolder
import app.render.ViewCompat
import app.render.ViewCompat2

/** Undoes what a [MultiActionLambda] branch registered; [kind] selects which registration. */
class DisposeAction(val kind: Int, val first: Any?, val second: Any?) {

    fun dispose() {
        when (kind) {
            0 -> (first as Transition).children.remove(second as Transition)
            1 -> (first as Transition).deferredAnimations.remove(second as DeferredAnimation)
            2 -> (first as Transition).animations.remove(second as AnimationState)
            3, 4 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
            7 -> {
                val holder = first as WindowInsetsHolder
                val view = second as View
                holder.accessCount--
                if (holder.accessCount == 0) {
                    ViewCompat2.setInsetsListener(view, null)
                    ViewCompat.setInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
        }
    }
}
