package serialcache

import java.util.concurrent.ConcurrentHashMap

/** One LazyReference per class, made on the first lookup of that class. */
class ClassValueMap {
    private val references = ConcurrentHashMap<Class<*>, LazyReference>()

    fun get(type: Class<*>): LazyReference = references.getOrPut(type) { LazyReference() }
}
