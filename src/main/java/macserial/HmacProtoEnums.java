package macserial;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import mac.HmacHashType;
import mac.HmacVariant;
import tinkproto.HashType;
import tinkproto.OutputPrefixType;

/** Maps between the HMAC key's enums and those of its protos. */
public final class HmacProtoEnums {
    public static final EnumMapping HASH_TYPES = new EnumMapping()
            .add(HashType.SHA1, HmacHashType.SHA1)
            .add(HashType.SHA224, HmacHashType.SHA224)
            .add(HashType.SHA256, HmacHashType.SHA256)
            .add(HashType.SHA384, HmacHashType.SHA384)
            .add(HashType.SHA512, HmacHashType.SHA512);

    public static final EnumMapping VARIANTS = new EnumMapping()
            .add(OutputPrefixType.RAW, HmacVariant.NO_PREFIX)
            .add(OutputPrefixType.TINK, HmacVariant.TINK)
            .add(OutputPrefixType.LEGACY, HmacVariant.LEGACY)
            .add(OutputPrefixType.CRUNCHY, HmacVariant.CRUNCHY);

    private HmacProtoEnums() {
    }

    /** A two-way mapping between proto enum values and object enum values. */
    public static final class EnumMapping {
        private final Map<Object, Object> toObject = new HashMap<>();
        private final Map<Object, Object> toProto = new HashMap<>();

        EnumMapping add(Object protoValue, Object objectValue) {
            toObject.put(protoValue, objectValue);
            toProto.put(objectValue, protoValue);
            return this;
        }

        public Object fromProto(Object protoValue) throws GeneralSecurityException {
            Object value = toObject.get(protoValue);
            if (value == null) {
                throw new GeneralSecurityException("Unable to convert proto enum: " + protoValue);
            }
            return value;
        }

        public Object toProto(Object objectValue) throws GeneralSecurityException {
            Object value = toProto.get(objectValue);
            if (value == null) {
                throw new GeneralSecurityException("Unable to convert object enum: " + objectValue);
            }
            return value;
        }
    }
}
