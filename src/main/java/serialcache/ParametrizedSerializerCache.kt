package serialcache

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/** A serializer cache keyed by class and by the list of its type arguments. */
interface ParametrizedSerializerCache {
    fun getSerializer(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?>
}
