package app.frame

import android.view.View

/** Matches views whose id is [id]. */
class ViewIdMatcher(val id: Int, val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = view.id == id
}
