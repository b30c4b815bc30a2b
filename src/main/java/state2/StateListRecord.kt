/*
 * Holds a list with its size and modCount under an id; a copies all three from another record
 * while holding SnapshotLock.lock.
 */
package state2

import app.collections.d_2
import state2.d0_2

class StateListRecord<T>(id: Long, list: d_2<T>) : d0_2(id) {
    @Suppress("LeakingThis")
    var list = list
    var size: Int = 0
    var modCount: Int = 0

    override fun a(value: d0_2) = synchronized(SnapshotLock.lock) {
        @Suppress("UNCHECKED_CAST")
        value as StateListRecord<T>
        list = value.list
        size = value.size
        modCount = value.modCount
    }

    override fun b(id: Long): d0_2 = StateListRecord(id, list)
}
