/*
 * One animator listener handles several unrelated jobs, chosen by type. Types 0 and 1 clear a
 * scroll behavior's k at the end and may change the child's visibility. Type 2 sets a view's
 * background at start, and 3 keeps an AnimatorHolder's animator set in step with running
 * animations. Type 4 forwards start, end and cancel to a TransitionCallback, and 5 forces the
 * fraction to 1 and dispatches the end. Any other pairing of type and callback falls back to
 * AnimatorListenerAdapter's empty defaults.
 */
package app.motion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import app.animators.AnimatorHolder
import app.collection.FragmentCache
import app.transition.NodeChainState
import app.transition.TrackGroup
import app.transition.TransitionCallback
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import java.lang.ref.WeakReference

class MotionListener: AnimatorListenerAdapter {

    /**
     * Selects the branch in each callback; only type 4 reacts to cancel.
     */
    val type: Int
    val value: Any
    val adapter: Any
    /**
     * Fixes type 2 and holds the view only through a WeakReference, so the listener alone does not
     * keep the view reachable.
     */
    constructor(view: WeakReference<*>, drawable: Drawable): super() {
        this.type = 2
        this.value = drawable
        this.adapter = view
    }

    /**
     * value and adapter must match the casts for the given type, for example a
     * HideViewOnScrollBehavior and a View for type 1; otherwise the first callback that casts them
     * throws ClassCastException.
     */
    constructor(type: Int, it: Any, adapter: Any): super() {
        this.type = type
        this.value = it
        this.adapter = adapter
    }

    override fun onAnimationCancel(animation: Animator) {
        when (this.type) {
            4 -> {
                val lifecycleCallback = this.value as TransitionCallback
                lifecycleCallback.onCancel()
                return
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.type) {
            0 -> {
                val child = this.adapter as View
                val behavior = this.value as HideBottomViewOnScrollBehavior<*>
                var it = behavior

                it.k = null
                // Visibility changes from 0 to 4 only when j is 1; otherwise the end just clears
                // k.
                if (it.j == 1 && child.visibility == 0) {
                    child.visibility = 4
                    return
                }
                return
            }
            1 -> {
                val child = this.adapter as View
                val behavior = this.value as HideViewOnScrollBehavior<*>

                behavior.k = null
                if (behavior.j == 1 && child.visibility == 0) {
                    child.visibility = 4
                }
                return
            }
            3 -> {
                val f = this.value as AnimatorHolder
                val f2 = this.adapter as FragmentCache<*>
                @Suppress("UNCHECKED_CAST")
                var adapter = f2 as FragmentCache<Animator>

                // Removes the ending animator from the cache and from the holder's set, where
                // onAnimationStart added it.
                adapter.remove(animation)
                val set = f.animators
                set.remove(animation)
                return
            }
            4 -> {
                val lifecycleCallback = this.value as TransitionCallback
                lifecycleCallback.onEnd()
                return
            }
            5 -> {
                val it2 = this.value as NodeChainState
                var animatable = it2

                animatable.impl.setFraction(1.0f)
                TrackGroup.dispatchOnEnd(this.adapter as View, animatable)
                return
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.type) {
            2 -> {
                val view = (this.adapter as WeakReference<*>).get() as View?
				view?.background = this.value as Drawable
				return
            }
            3 -> {
                val f = this.value as AnimatorHolder
                val set = f.animators
                set.add(animation)
                return
            }
            4 -> {
                val lifecycleCallback = this.value as TransitionCallback
                lifecycleCallback.onStart()
                return
            }
            else -> super.onAnimationStart(animation)
        }
    }


}
