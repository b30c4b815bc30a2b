/*
 * Contract for building a serializer object from a class and a list of type arguments.
 */
package app.serialization;

import java.util.ArrayList;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public interface SerializerFactory {
    Object createSerializer(KClass<Object> kClass, ArrayList<KType> arrayList);
}
