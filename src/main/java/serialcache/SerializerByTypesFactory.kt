package serialcache

/** Makes the empty per-class entry of the serializer cache. */
class SerializerByTypesFactory : () -> Any {
    override fun invoke(): Any = SerializerByTypes()
}
