/*
 * Immutable wrapper that holds one KSerializer, which is exposed as a public final field.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer kSerializer) {
        this.serializer = kSerializer;
    }
}
