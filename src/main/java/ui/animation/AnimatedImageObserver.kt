/*
 * Keeps an ImageView's Animatable drawable running only between the lifecycle's onStart and
 * onStop. Each image-load callback goes through setImageDrawableAndAnimate, which stops the old
 * drawable, sets the new one and then applies isStarted. Lifecycle events flip isStarted and
 * reapply it to whatever drawable is current.
 */
package ui.animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedImageObserver(val imageView: ImageView) : DefaultLifecycleObserver, ImageTarget {
    var isStarted = false

    /**
     * Stops the outgoing drawable first so that a replaced animation does not keep running; a null
     * or non-Animatable new drawable is set without starting anything.
     */
    fun setImageDrawableAndAnimate(drawable: Drawable?) {
        val animatable = imageView.drawable as? Animatable
        if (animatable != null) {
            animatable.stop()
        }
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        // Reads the view's current drawable rather than the one passed in, so it works the same
        // after a load or a lifecycle change.
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    /**
     * Equality and hashCode both rest on imageView alone, so two observers wrapping the same view
     * are equal, for example as set or map keys.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        return obj is AnimatedImageObserver && this.imageView == obj.imageView
    }

    override fun onLoadStarted(drawable: Drawable?) {
        setImageDrawableAndAnimate(drawable)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        setImageDrawableAndAnimate(drawable)
    }

    override fun hashCode(): Int {
        return this.imageView.hashCode()
    }

    override fun onResourceReady(drawable: Drawable?) {
        setImageDrawableAndAnimate(drawable)
    }
}
