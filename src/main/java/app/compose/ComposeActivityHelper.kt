/*
 * Sets composable content on an activity and reuses the content view's first child when it is
 * already a ComposeFrameView. Otherwise it builds a new frame view and tags the decor view with
 * this activity as owner wherever no owner is found yet. Then it installs the new view as the
 * content view.
 */
package app.compose

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.activity.ComponentActivity
import androidx.lifecycle.k1_2
import androidx.lifecycle.x0_2
import app.frame.ComposeFrameView
import app.lambda.ComposableFunction
import app.lifecycle.AdClickTracker
import app.viewtree.ViewTreeOwnerStore
import one.drama.shorts.R

val WRAP_CONTENT_PARAMS = ViewGroup.LayoutParams(-2, -2)

fun ComponentActivity.setComposeContent(content: ComposableFunction) {
    val contentView = this.findViewById<ViewGroup>(16908290)
    val view: View? = contentView.getChildAt(0)
    // Only the first child is checked; any other child type leads to a new frame view that
    // replaces the content.
    val composeView = view as? ComposeFrameView
    if (composeView != null) {
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
    } else {
        val newComposeView = ComposeFrameView(this)
        newComposeView.setParentCompositionContext(null)
        newComposeView.setContent(content)
        val decorView = this.window.decorView
        if (x0_2.d(decorView) == null) {
            x0_2.g(decorView, this)
        }

        // Look for a view model store owner on the decor view or one of its parents.
        var current: View? = decorView
        var viewTreeViewModelStoreOwner: k1_2? = null
        while (true) {
            if (current == null) {
                break
            }
            viewTreeViewModelStoreOwner = current.getTag(R.id.view_tree_view_model_store_owner) as? k1_2
            if (viewTreeViewModelStoreOwner != null) {
                break
            }

            // The walk ends at the first parent that is null or not a View.
            val parent: ViewParent? = AdClickTracker.parentOf(current)
            current = parent as? View
        }

        // An owner found on any ancestor counts, so the activity tags the decor view only when the
        // whole chain has none.
        if (viewTreeViewModelStoreOwner == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (ViewTreeOwnerStore.find(decorView) == null) {
            ViewTreeOwnerStore.set(decorView, this)
        }

        this.setContentView(newComposeView, WRAP_CONTENT_PARAMS)
    }

}
