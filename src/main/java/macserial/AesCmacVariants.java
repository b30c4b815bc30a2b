package macserial;

import tinkproto.OutputPrefixType;

/** Maps between AES-CMAC key variants and the output prefix types of their protos. */
public final class AesCmacVariants {
    private AesCmacVariants() {
    }

    /** The prefix variants of an AES-CMAC key. */
    public enum Variant {
        TINK, CRUNCHY, LEGACY, NO_PREFIX
    }

    public static Object toVariant(OutputPrefixType type) throws java.security.GeneralSecurityException {
        switch (type) {
            case TINK:
                return Variant.TINK;
            case CRUNCHY:
                return Variant.CRUNCHY;
            case LEGACY:
                return Variant.LEGACY;
            case RAW:
                return Variant.NO_PREFIX;
            default:
                throw new java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number);
        }
    }

    public static OutputPrefixType toOutputPrefixType(Object variant) throws java.security.GeneralSecurityException {
        if (variant == Variant.TINK) {
            return OutputPrefixType.TINK;
        }
        if (variant == Variant.CRUNCHY) {
            return OutputPrefixType.CRUNCHY;
        }
        if (variant == Variant.LEGACY) {
            return OutputPrefixType.LEGACY;
        }
        if (variant == Variant.NO_PREFIX) {
            return OutputPrefixType.RAW;
        }
        throw new java.security.GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
