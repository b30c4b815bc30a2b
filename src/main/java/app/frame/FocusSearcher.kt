/*
 * Chooses the next view to take focus inside a ViewGroup for an Android focus direction.
 * findNextFocus first narrows the search root to a touchscreen-blocking ancestor, then follows the
 * chain produced by FocusSearchUtils.nextFocus. Only if that chain yields no usable view does it
 * collect all focusables and hand them to pickNextFocus. pickNextFocus fixes a reference rectangle
 * in root coordinates, then either walks the sorted order (forward and backward) or scores
 * candidates by geometry (left, up, right, down). The Rect fields and the focusables list are
 * scratch state shared by every call, so one instance runs one search at a time.
 */
package app.frame

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.focus.FocusCandidates
import app.focus.FocusDirections
import app.graphics.RectConversions
import app.ui.FocusSearcherCallback
import java.util.ArrayList
import java.util.Collections

class FocusSearcher {
    /**
     * Scratch rectangles overwritten during each search; their contents mean nothing between
     * calls.
     */
    val offsetRect = Rect()
    val candidateRect = Rect()
    val scratchRect = Rect()
    val focusSorter = FocusSorter(FocusSearcherCallback(this))
    val focusables = ArrayList<View>()

    fun findNextFocus(root: ViewGroup, currentFocus: View?, direction: Int): View? {
        var effectiveRoot = root
        // Each touchscreenBlocksFocus ancestor overwrites touchscreenHolder on the way up, so the
        // one nearest root wins; it is used only if the walk reaches root and the device reports a
        // touchscreen.
        if (currentFocus != null && currentFocus !== root) {
            // The touchscreen-blocking ancestor closest to root becomes the search root
            var parent = currentFocus.parent
            var touchscreenHolder = null as ViewGroup?
            while (parent is ViewGroup) {
                if (parent === root) {
                    if (touchscreenHolder != null) {
                        effectiveRoot = touchscreenHolder
                    }
                    break
                }
                if (parent.touchscreenBlocksFocus && currentFocus.context.packageManager.hasSystemFeature("android.hardware.touchscreen")) {
                    touchscreenHolder = parent
                }
                parent = parent.parent
            }
        }

        var next = FocusSearchUtils.nextFocus(currentFocus, effectiveRoot, direction)
        var next2 = next
        // toggle starts at 1, so next2 first advances on the second iteration; after k steps next
        // is k links ahead and next2 about k/2, which guarantees a meeting inside any cycle of
        // views that never qualify.
        var toggle = 1
        var found = null as View?
        while (next != null) {
            // A view qualifies when focusable, VISIBLE (0) and, if in touch mode, focusable in
            // touch mode.
            if (next.isFocusable && next.visibility == 0 && (!next.isInTouchMode || next.isFocusableInTouchMode)) {
                found = next
                break
            }
            next = FocusSearchUtils.nextFocus(next, effectiveRoot, direction)
            val nextToggle = toggle xor 1
            // The second pointer moves every other step, so meeting it means the search loops
            if (toggle == 0) {
                next2 = if (next2 != null) FocusSearchUtils.nextFocus(next2, effectiveRoot, direction) else null
                if (next2 === next) break
            }
            toggle = nextToggle
        }
        // Nothing in the chain qualified, or the chain looped, so the fallback scans every
        // focusable under the search root.
        found?.let { return it }

        return try {
            focusables.clear()
            // The third argument is FOCUSABLES_TOUCH_MODE (1) in touch mode and FOCUSABLES_ALL (0)
            // otherwise.
            effectiveRoot.addFocusables(focusables, direction, if (effectiveRoot.isInTouchMode) 1 else 0)
            if (focusables.isNotEmpty()) {
                pickNextFocus(direction, null, currentFocus, effectiveRoot, focusables)
            } else {
                null
            }
        } finally {
            // Clearing in finally stops the shared list from holding view references after the
            // search, even if picking throws.
            focusables.clear()
        }
    }

    fun pickNextFocus(direction: Int, prevFocusRect: Rect?, currentFocus: View?, root: ViewGroup, focusables: ArrayList<View>): View? {
        val offsetRect = this.offsetRect
        // The reference is the current focus mapped into root coordinates, else the given previous
        // rect, else a zero-size point at a scroll corner chosen by direction.
        if (currentFocus != null) {
            currentFocus.getFocusedRect(offsetRect)
            root.offsetDescendantRectToMyCoords(currentFocus, offsetRect)
        } else if (prevFocusRect != null) {
            offsetRect.set(prevFocusRect)
        } else when (direction) {
            1 -> if (root.layoutDirection == 1) {
                offsetRect.set(root.scrollX, root.scrollY, root.scrollX, root.scrollY)
            } else {
                setScrollBottomRight(root, offsetRect)
            }
            2 -> if (root.layoutDirection == 1) {
                setScrollBottomRight(root, offsetRect)
            } else {
                offsetRect.set(root.scrollX, root.scrollY, root.scrollX, root.scrollY)
            }
            17, 33 -> setScrollBottomRight(root, offsetRect)
            66, 130 -> offsetRect.set(root.scrollX, root.scrollY, root.scrollX, root.scrollY)
        }
        return when (direction) {
            1, 2 -> findBestCandidateInSortedFocusables(direction, offsetRect, currentFocus, root, focusables)
            17, 33, 66, 130 -> findBestCandidate(direction, offsetRect, currentFocus, root, focusables)
            else -> throw IllegalArgumentException("Unknown direction: $direction")
        }
    }

    private fun findBestCandidateInSortedFocusables(direction: Int, focusRect: Rect, currentFocus: View?, root: ViewGroup, focusables: ArrayList<View>): View? {
        val focusSorter = this.focusSorter
        try {
            // The sorter's caches are filled by prepareFocusables and valid only for this sort, so
            // they are cleared in finally even if sorting fails.
            focusSorter.prepareFocusables(focusables, root)
            Collections.sort(focusables, focusSorter)
        } finally {
            focusSorter.boundsCache.clear()
            focusSorter.rowCache.clear()
            focusSorter.viewCache.clear()
            focusSorter.rectCache.clear()
        }
        val size = focusables.size
        // With fewer than two focusables there is nothing to move between, so null is returned.
        if (size < 2) return null
        val result = when (direction) {
            1 -> {
                if (currentFocus == null) {
                    focusables[size - 1]
                } else {
                    // Backward wraps: index 0 and a focus absent from the list (-1) both give the
                    // last element; e.g. size 4, index 2 gives element 1.
                    val index = focusables.indexOf(currentFocus)
                    if (index > 0) focusables[index - 1] else focusables[size - 1]
                }
            }
            2 -> {
                if (currentFocus == null) {
                    focusables[0]
                } else {
                    // Forward takes the element after the last occurrence and wraps to the first
                    // when focus is last or absent; e.g. size 4, lastIndex 3 gives element 0.
                    val lastIndex = focusables.lastIndexOf(currentFocus)
                    if (lastIndex >= 0 && lastIndex + 1 < size) focusables[lastIndex + 1] else focusables[0]
                }
            }
            17, 33, 66, 130 -> findBestCandidate(direction, focusRect, currentFocus, root, focusables)
            else -> null
        }

        // A null result, possible only from findBestCandidate, falls back to the last sorted
        // focusable.
        return result ?: focusables[size - 1]
    }

    fun findBestCandidate(direction: Int, focusRect: Rect, currentFocus: View?, root: ViewGroup, focusables: ArrayList<View>): View? {
        val candidateRect = this.candidateRect
        // The starting bar is the focus rect moved one full size plus one pixel the opposite way,
        // so it lies just behind the focus; e.g. left (17) with focus (100,0,150,50) starts at
        // (151,0,201,50).
        candidateRect.set(focusRect)
        when (direction) {
            17 -> candidateRect.offset(focusRect.width() + 1, 0)
            33 -> candidateRect.offset(0, focusRect.height() + 1)
            66 -> candidateRect.offset(-focusRect.width() - 1, 0)
            130 -> candidateRect.offset(0, -focusRect.height() - 1)
        }

        var best = null as View?
        for (candidate in focusables) {
            if (candidate != currentFocus && candidate != root) {
                // scratchRect is reused for each candidate; when one wins, its bounds are copied
                // into candidateRect and become the bar for the rest.
                val candidateBounds = scratchRect
                candidate.getFocusedRect(candidateBounds)
                root.offsetDescendantRectToMyCoords(candidate, candidateBounds)
                val candidateGeometry = RectConversions.toGeometryRect(candidateBounds)
                val bestGeometry = RectConversions.toGeometryRect(candidateRect)
                val focusedGeometry = RectConversions.toGeometryRect(focusRect)
                val dirEnum = FocusDirections.fromAndroidDirection(direction)
                // If the direction has no mapping, 1 is passed as the direction value.
                if (FocusCandidates.isBetterCandidate(candidateGeometry, bestGeometry, focusedGeometry, dirEnum?.value ?: 1)) {
                    candidateRect.set(candidateBounds)
                    best = candidate
                }
            }
        }
        return best
    }

    companion object {
        val focusComparator = DelayPolicy(1)

        /**
         * Yields a zero-size rect at the bottom-right of the visible area; e.g. scroll (0,200) and
         * size 300x400 give (300,600,300,600).
         */
        fun setScrollBottomRight(parent: ViewGroup, out: Rect) {
            out.set(parent.scrollX + parent.width, parent.scrollY + parent.height, parent.scrollX + parent.width, parent.scrollY + parent.height)
        }
    }
}
