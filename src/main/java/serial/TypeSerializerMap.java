package serial;

import java.util.concurrent.ConcurrentHashMap;

/** The serializers made for one class, by the type arguments they were made for. */
public final class TypeSerializerMap {
    public final ConcurrentHashMap<Object, Object> serializers = new ConcurrentHashMap<>();
}
