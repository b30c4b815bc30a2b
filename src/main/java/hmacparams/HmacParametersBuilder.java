package hmacparams;

import java.security.GeneralSecurityException;

import mac.HmacHashType;
import mac.HmacParameters;
import mac.HmacVariant;

/** Builds HMAC parameters; key size, tag size and hash type must be set. */
public final class HmacParametersBuilder {
    public Integer keySizeBytes;
    public Integer tagSizeBytes;
    public HmacHashType hashType;
    public HmacVariant variant;

    public HmacParameters build() throws GeneralSecurityException {
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (tagSizeBytes == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (hashType == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (keySizeBytes < 16) {
            throw new GeneralSecurityException("Invalid key size in bytes " + keySizeBytes + "; must be at least 16 bytes");
        }
        if (tagSizeBytes < 10) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + tagSizeBytes + "; must be at least 10 bytes");
        }
        return new HmacParameters(keySizeBytes, tagSizeBytes, hashType, variant);
    }
}
