/*
 * Contract for finding the KSerializer for a given Kotlin class.
 */
package app.serialization;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializerProvider {
    KSerializer findSerializer(KClass kClass);
}
