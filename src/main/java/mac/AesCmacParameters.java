package mac;

import params.AesCmacParametersBuilder;
import params.Parameters;

/**
 * Key size, tag size and prefix variant of an AES-CMAC key.
 */
public final class AesCmacParameters extends Parameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final Object variant;

    public AesCmacParameters(int keySizeBytes, int tagSizeBytes, Object variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    public static AesCmacParametersBuilder builder() {
        return new AesCmacParametersBuilder();
    }

    public int getKeySizeBytes() {
        return this.keySizeBytes;
    }

    public int getTagSizeBytes() {
        return this.tagSizeBytes;
    }

    public Object getVariant() {
        return this.variant;
    }

    /** Every variant but NO_PREFIX puts the key id in front of the tag. */
    @Override
    public boolean hasIdRequirement() {
        return !(this.variant instanceof Enum && "NO_PREFIX".equals(((Enum<?>) this.variant).name()));
    }
}
