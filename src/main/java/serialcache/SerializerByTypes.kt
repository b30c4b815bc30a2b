package serialcache

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer

/** The serializers of one class, by the list of its type arguments. */
class SerializerByTypes {
    @JvmField
    val serializers = ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any?>?>>()
}
