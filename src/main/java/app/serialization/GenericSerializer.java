/*
 * Extends KSerializer with child serializers, and with type-parameter serializers that default to
 * the shared empty array from kotlinx.serialization.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {
    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {
        // Returning the shared empty array, rather than a new one, avoids an allocation for every
        // serializer without type parameters.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
