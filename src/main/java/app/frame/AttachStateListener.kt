/*
 * Bridges a view's attach and detach callbacks to one of several targets, chosen by the integer
 * type given at construction. On attach, a few types install accessibility listeners, report true
 * to a BooleanListener or register component callbacks. On detach, most types undo that work,
 * dispose content, drop stored listeners or release resources. Types 2, 8, 9 and the fallback
 * unregister this listener from the view on detach, so they act once, while the rest keep reacting
 * to later attaches.
 */
package app.frame

import android.view.View
import android.view.accessibility.AccessibilityManager
import callbacks.CallbacksRegistration
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import config.ConfigChangeListener
import lifecycle.ActivityScope
import lifecycle.BooleanListener
import one.drama.shorts.R
import popup.LayoutObserverHolder
import popup.SecondaryLayoutObserverHolder
import q30.h2_2
import release.ResourceReleaser
import widget.AccessibleView

/**
 * target is cast to a different class per type, so pairing a type with the wrong target throws
 * ClassCastException on the first callback; a null target fails too, since every cast is to a
 * non-null type.
 */
class AttachStateListener(val target: Any?, val type: Int) : View.OnAttachStateChangeListener {

    // No-op attach callbacks of the listener types that only react to detaching.
    private fun onPoolingHostAttached(view: View) {}

    private fun onJobHostAttached(view: View) {}

    private fun onBottomBehaviorAttached(view: View) {}

    private fun onBehaviorAttached(view: View) {}

    private fun onPopupAttached(view: View) {}

    private fun onSecondaryPopupAttached(view: View) {}

    private fun onReleaserAttached(view: View) {}

    override fun onViewAttachedToWindow(view: View) {
        // Only types 0, 3, 4 and 7 react to attach; the rest wait for detach.
        when (type) {
            0 -> {
                val delegate = target as AccessibilityDelegate
                val manager = delegate.accessibilityManager
                // The list is refreshed on each attach; -1 sets every feedback bit, so enabled
                // services of every feedback kind are listed.
                delegate.enabledServices = manager.getEnabledAccessibilityServiceList(-1)
                manager.addAccessibilityStateChangeListener(delegate.enabledStateListener)
                manager.addTouchExplorationStateChangeListener(delegate.touchExplorationListener)
            }
            3 -> {
                val accessibleView = target as AccessibleView
                val manager = accessibleView.accessibilityManager
                // Each piece may be missing, so the listener is added only when the listener and
                // manager exist and the view is still attached.
                if (accessibleView.touchExplorationListener != null && manager != null && accessibleView.isAttachedToWindow) {
                    manager.addTouchExplorationStateChangeListener(accessibleView.touchExplorationListener!!)
                }
            }
            4 -> {
                val scope = target as ActivityScope
                (scope as BooleanListener).onChanged(true)
            }
            7 -> {
                val registration = target as CallbacksRegistration
                val context = view.context
                // The registered flag keeps repeated attaches from registering twice and pairs
                // with the unregister on detach; callbacks go on the application context.
                if (!registration.registered) {
                    context.applicationContext.registerComponentCallbacks(registration.callbacks as ConfigChangeListener)
                    registration.registered = true
                }
            }
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (type) {
            0 -> {
                val delegate = target as AccessibilityDelegate
                // Cancels a pending check so it cannot run after the view has left the window.
                delegate.handler.removeCallbacks(delegate.checkRunnable)
                val manager = delegate.accessibilityManager
                manager.removeAccessibilityStateChangeListener(delegate.enabledStateListener)
                manager.removeTouchExplorationStateChangeListener(delegate.touchExplorationListener)
            }
            1 -> {
                val hostView = target as ContentHostView
                // Content is kept while any ancestor is tagged as a pooling container.
                val withinPoolingContainer = generateSequence(hostView.parent) { it.parent }
                    .any { parent ->
                        parent is View && (parent.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false)
                    }
                // An absent or non-Boolean tag counts as false, so with no ancestor tagged true
                // the content is disposed on every detach.
                if (!withinPoolingContainer) {
                    hostView.disposeContent()
                }
            }
            2 -> {
                // Unregisters itself before clearing the target through f(null), so this handler
                // fires once.
                view.removeOnAttachStateChangeListener(this)
                (target as h2_2).f(null)
            }
            3 -> {
                val accessibleView = target as AccessibleView
                val listener = accessibleView.touchExplorationListener
                if (listener != null) {
                    val manager = accessibleView.accessibilityManager
                    // The manager may be null here even though the listener exists.
                    manager?.removeTouchExplorationStateChangeListener(listener)
                }
            }
            4 -> {
                val scope = target as ActivityScope
                (scope as BooleanListener).onChanged(false)
            }
            5 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                // The listener and manager are read from private fields by name through
                // reflection; getDeclaredField throws NoSuchFieldException if no field has that
                // name.
                val listener = HideBottomViewOnScrollBehavior::class.java.getDeclaredField("h").apply { isAccessible = true }.get(behavior) as AccessibilityManager.TouchExplorationStateChangeListener?
                if (listener != null) {
                    val manager = HideBottomViewOnScrollBehavior::class.java.getDeclaredField("g").apply { isAccessible = true }.get(behavior) as AccessibilityManager?
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        // Nulling the stored listener keeps a later detach from removing it again;
                        // it stays set when the manager is null.
                        HideBottomViewOnScrollBehavior::class.java.getDeclaredField("h").apply { isAccessible = true }.set(behavior, null)
                    }
                }
            }
            6 -> {
                val behavior = target as HideViewOnScrollBehavior<*>
                // Same cleanup as type 5, reading the fields directly instead of by reflection.
                val listener = behavior.c
                if (listener != null) {
                    val manager = behavior.b_4
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        behavior.c = null
                    }
                }
            }
            7 -> {
                val registration = target as CallbacksRegistration
                val context = view.context
                if (registration.registered) {
                    context.applicationContext.unregisterComponentCallbacks(registration.callbacks as ConfigChangeListener)
                    registration.registered = false
                }
            }
            8 -> {
                val holder = target as LayoutObserverHolder
                val treeObserver = holder.treeObserver
                if (treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so it is swapped
                    // for the view's current one before the layout listener is removed.
                    if (!treeObserver.isAlive) {
                        holder.treeObserver = view.viewTreeObserver
                    }
                    holder.treeObserver!!.removeGlobalOnLayoutListener(holder.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            9 -> {
                // Same steps as type 8, applied to the secondary holder.
                val holder = target as SecondaryLayoutObserverHolder
                val treeObserver = holder.treeObserver
                if (treeObserver != null) {
                    if (!treeObserver.isAlive) {
                        holder.treeObserver = view.viewTreeObserver
                    }
                    holder.treeObserver!!.removeGlobalOnLayoutListener(holder.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                // Any type not matched above, such as 10, detaches itself and hands the target to
                // ResourceReleaser.release.
                view.removeOnAttachStateChangeListener(this)
                ResourceReleaser.release(target as ResourceReleaser)
            }
        }
    }
}
