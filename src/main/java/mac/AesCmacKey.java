package mac;

import holders.ValueHolder;
import keys.Key;

/**
 * An AES-CMAC key: its parameters, key bytes and the key id it must carry (null for none).
 */
public final class AesCmacKey extends Key {
    public final AesCmacParameters parameters;
    public final ValueHolder keyBytes;
    public final Integer idRequirement;

    public AesCmacKey(AesCmacParameters parameters, ValueHolder keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    public AesCmacParameters getParameters() {
        return this.parameters;
    }

    public ValueHolder getKeyBytes() {
        return this.keyBytes;
    }

    public Integer getIdRequirement() {
        return this.idRequirement;
    }
}
