package hmac;

import java.security.GeneralSecurityException;

import holders.ValueHolder;
import mac.HmacKey;
import mac.HmacParameters;

/**
 * Builds an HMAC key; parameters and key bytes are required.
 */
public final class HmacKeyBuilder {
    public HmacParameters parameters;
    public ValueHolder keyBytes;
    public Integer idRequirement;

    public final HmacKey build() throws GeneralSecurityException {
        if (this.parameters == null || this.keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        return new HmacKey(this.parameters, this.keyBytes, this.idRequirement);
    }
}
