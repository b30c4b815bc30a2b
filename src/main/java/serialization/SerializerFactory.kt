package serialization

import app.drama3.MediaAdapter
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Builds the cache entry for key with the adapter's compute function. */
class SerializerFactory(private val owner: MediaAdapter, private val key: KClass<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = CacheEntry((owner.target as (KClass<*>) -> KSerializer<*>?)(key))
}
