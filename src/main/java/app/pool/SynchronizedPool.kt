package app.pool

/** A fixed-size pool safe for use from several threads. */
open class SynchronizedPool(maxPoolSize: Int) {
    private val items = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    @Synchronized
    fun acquire(): Any? {
        if (size == 0) {
            return null
        }
        size--
        val item = items[size]
        items[size] = null
        return item
    }

    @Synchronized
    fun recycle(item: Any): Boolean {
        for (index in 0 until size) {
            if (items[index] === item) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = item
            size++
            return true
        }
        return false
    }
}
