/*
 * Wraps the owner's current entry and writes new values back to the owner's map.
 */
package state2

import java.util.ConcurrentModificationException

class StateMapEntry<K, V> (val owner: StateMapRecord<K, V>) : MutableMap.MutableEntry<K, V> {
    override val key = owner.entry!!.key

    private var current = owner.entry!!.value

    override val value get() = current

    override fun setValue(newValue: V): V {
        val map = owner.map
        // Throws if the map changed since the owner read it, judged by comparing modCount values.
        if (map.currentRecord().modCount != this.owner.modCount) throw
            ConcurrentModificationException()
        val old = current
        map[key] = newValue
        current = newValue
        return old
    }
}
