package app.frame

import android.view.View
import android.view.ViewGroup

object FocusSearchUtils {
    /** First view under [root] (itself included) accepted by [matcher], not searching inside [skip]. */
    @JvmStatic
    fun findDescendant(root: View, matcher: (View) -> Boolean, skip: View?): View? {
        if (matcher(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child === skip) continue
                val found = findDescendant(child, matcher, skip)
                if (found != null) return found
            }
        }
        return null
    }
}
