package serialization

import kotlinx.serialization.KSerializer

/** A cached lookup result: the serializer found for a class, or null when it has none. */
class CacheEntry(@JvmField val serializer: KSerializer<*>?)
