package app.upstream

import androidx.media3.exoplayer.source.h1_2

/** Hands out fixed-size allocations and keeps released ones for reuse. */
class DefaultAllocator(@JvmField val individualAllocationSize: Int) {
    private val available = ArrayList<Allocation>()

    @Synchronized
    fun allocate(): Allocation {
        return if (available.isEmpty()) Allocation(ByteArray(individualAllocationSize), 0) else available.removeAt(available.size - 1)
    }

    @Synchronized
    fun release(allocation: Allocation) {
        available.add(allocation)
    }

    @Synchronized
    fun release(node: h1_2?) {
        var current = node
        while (current != null) {
            val allocation = current.e as Allocation? ?: break
            available.add(allocation)
            current = current.f as h1_2?
        }
    }

    @Synchronized
    fun trim() {
        available.clear()
    }
}
