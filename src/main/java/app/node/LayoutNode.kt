package app.node

import app.modifier.Modifier

/** Node of the layout tree. */
class LayoutNode {
    var modifier: Modifier = Modifier.Empty
        private set
    val layoutDelegate = LayoutDelegate()

    fun applyModifier(modifier: Modifier) {
        this.modifier = modifier
        layoutDelegate.markDirty()
    }

    /** Tracks whether the node needs a new layout pass. */
    class LayoutDelegate {
        var dirty: Boolean = false
            private set

        fun markDirty() {
            dirty = true
        }
    }
}
