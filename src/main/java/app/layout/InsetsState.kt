package app.layout

/** Inset subscribers and cutout state read by [RulerProviderNode]. */
class InsetsState {
    val subscribers = Subscribers()
    val cutoutRects = ObjectList()
    val cutoutRulers = ArrayList<CutoutRulers>()

    class Subscribers {
        private val items = ArrayList<Any>()
        fun add(item: Any) { items.add(item) }
        fun remove(item: Any) { items.remove(item) }
        fun size(): Int = items.size
    }

    /** Growable list exposing its backing array and count. */
    class ObjectList {
        var content: Array<Any?> = arrayOfNulls(4)
            private set
        var size: Int = 0
            private set

        fun add(item: Any?) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = item
        }

        fun isNotEmpty(): Boolean = size != 0
    }
}
