package app.serialization;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface SerializerFactory {
    /**
     * Returns Object, so callers must cast the result themselves.
     */
    Object createSerializer(KClass kClass, ArrayList arrayList);
}
