package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Finds the serializer of a class, caching the answer. */
interface SerializerCache {
    fun findSerializer(key: KClass<*>): KSerializer<*>?
}
