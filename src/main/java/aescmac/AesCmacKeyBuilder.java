package aescmac;

import holders.ValueHolder;
import mac.AesCmacKey;
import mac.AesCmacParameters;

import java.security.GeneralSecurityException;

/**
 * Builder of an AES-CMAC key from its parameters, key bytes and optional id requirement.
 */
public final class AesCmacKeyBuilder {
    public AesCmacParameters parameters;
    public ValueHolder keyBytes;
    public Integer idRequirement;

    public AesCmacKeyBuilder(int unused) {
    }

    public AesCmacKey build() throws GeneralSecurityException {
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        return new AesCmacKey(parameters, keyBytes, idRequirement);
    }
}
