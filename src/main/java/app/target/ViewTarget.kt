package app.target

import android.view.View

/**
 * A request target that draws into a view. Before a hardware bitmap is used, the request checks
 * that this view is attached and hardware accelerated.
 */
interface ViewTarget {
    val view: View
}
