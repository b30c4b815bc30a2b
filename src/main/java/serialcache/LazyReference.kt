package serialcache

import java.lang.ref.SoftReference

/** A soft reference whose value is made under a lock when it is missing or was cleared. */
class LazyReference {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrCreate(factory: () -> Any): Any {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
