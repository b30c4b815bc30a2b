package mediation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared PayloadSerializer.INSTANCE on each call instead of creating a new serializer.
 */
public final class SerializerCompanion {

    @NotNull()
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
