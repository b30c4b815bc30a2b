package mac;

import holders.ValueHolder;
import keys.Key;

/**
 * An HMAC key: its parameters, key bytes and the key id it must carry (null for none).
 */
public final class HmacKey extends Key {
    public final HmacParameters parameters;
    public final ValueHolder keyBytes;
    public final Integer idRequirement;

    public HmacKey(HmacParameters parameters, ValueHolder keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    public HmacParameters getParameters() {
        return this.parameters;
    }

    public ValueHolder getKeyBytes() {
        return this.keyBytes;
    }

    public Integer getIdRequirement() {
        return this.idRequirement;
    }
}
