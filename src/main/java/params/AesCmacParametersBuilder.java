package params;

// Builds the parameters of AES-CMAC: key size, tag size and output prefix variant.
public class AesCmacParametersBuilder {
    public Integer keySizeBytes;
    public Integer tagSizeBytes;
    public Object variant;

    public AesCmacParametersBuilder setKeySizeBytes(int keySizeBytes) {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new IllegalArgumentException("Invalid key size " + keySizeBytes + "; only 128-bit and 256-bit keys are supported");
        }
        this.keySizeBytes = keySizeBytes;
        return this;
    }

    public AesCmacParametersBuilder setTagSizeBytes(int tagSizeBytes) {
        if (tagSizeBytes < 10 || tagSizeBytes > 16) {
            throw new IllegalArgumentException("Invalid tag size " + tagSizeBytes + "; must be between 10 and 16 bytes");
        }
        this.tagSizeBytes = tagSizeBytes;
        return this;
    }

    public AesCmacParametersBuilder setVariant(Object variant) {
        this.variant = variant;
        return this;
    }

    /** Key size and tag size must have been set; the variant is taken as set. */
    public mac.AesCmacParameters build() {
        if (keySizeBytes == null) {
            throw new IllegalStateException("Key size is not set");
        }
        if (tagSizeBytes == null) {
            throw new IllegalStateException("Tag size is not set");
        }
        return new mac.AesCmacParameters(keySizeBytes, tagSizeBytes, variant);
    }
}
