package stringvalues

import java.util.Locale

/** A map whose string keys compare without regard to case; the first spelling of a key is kept. */
class CaseInsensitiveMap<V> : AbstractMutableMap<String, V>() {
    private val delegate = LinkedHashMap<String, Pair<String, V>>()

    private fun fold(key: String) = key.lowercase(Locale.ROOT)

    override val size: Int get() = delegate.size

    override fun containsKey(key: String): Boolean = delegate.containsKey(fold(key))

    override fun get(key: String): V? = delegate[fold(key)]?.second

    override fun put(key: String, value: V): V? {
        val folded = fold(key)
        val previous = delegate[folded]
        delegate[folded] = Pair(previous?.first ?: key, value)
        return previous?.second
    }

    override fun remove(key: String): V? = delegate.remove(fold(key))?.second

    override fun clear() = delegate.clear()

    override val entries: MutableSet<MutableMap.MutableEntry<String, V>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<String, V>>() {
            override val size: Int get() = delegate.size
            override fun add(element: MutableMap.MutableEntry<String, V>): Boolean = throw UnsupportedOperationException()
            override fun iterator() = object : MutableIterator<MutableMap.MutableEntry<String, V>> {
                private val inner = delegate.entries.iterator()
                override fun hasNext() = inner.hasNext()
                override fun remove() = inner.remove()
                override fun next(): MutableMap.MutableEntry<String, V> {
                    val (folded, pair) = inner.next()
                    return object : MutableMap.MutableEntry<String, V> {
                        override val key: String get() = pair.first
                        override val value: V get() = delegate[folded]!!.second
                        override fun setValue(newValue: V): V {
                            val old = delegate[folded]!!.second
                            delegate[folded] = Pair(pair.first, newValue)
                            return old
                        }
                    }
                }
            }
        }
}
