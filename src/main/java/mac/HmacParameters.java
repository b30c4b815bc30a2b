package mac;

import hmacparams.HmacParametersBuilder;
import params.Parameters;

/**
 * Key size, tag size, hash and prefix variant of an HMAC key.
 */
public final class HmacParameters extends Parameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final HmacHashType hashType;
    public final HmacVariant variant;

    public HmacParameters(int keySizeBytes, int tagSizeBytes, HmacHashType hashType, HmacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }

    public static HmacParametersBuilder builder() {
        return new HmacParametersBuilder();
    }

    public int getKeySizeBytes() {
        return this.keySizeBytes;
    }

    public int getTagSizeBytes() {
        return this.tagSizeBytes;
    }

    public HmacHashType getHashType() {
        return this.hashType;
    }

    public HmacVariant getVariant() {
        return this.variant;
    }

    /** Every variant but NO_PREFIX puts the key id in front of the tag. */
    @Override
    public boolean hasIdRequirement() {
        return this.variant != HmacVariant.NO_PREFIX;
    }
}
