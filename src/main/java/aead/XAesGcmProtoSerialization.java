/*
 * Registers proto serialization for XAesGcm and maps between its AEAD variants and output prefix
 * types. A static initializer builds one serializer and one parser each for parameters and keys.
 * The parsers are matched by a shared type URL, and the serializers by class. Only TINK and RAW
 * are supported in either direction; any other prefix or variant throws GeneralSecurityException.
 */
package aead;

import app.util.KeyParser;
import app.util.KeySerializer;
import app.util.ParametersParser;
import app.util.ParametersSerializer;
import app.util.SerializationUtil;

import data.ByteSequence;

import java.security.GeneralSecurityException;

import keys.AeadVariant;
import keys.ListenerWrapper;
import keys.XAesGcmParameters;

import proto.OutputPrefixType;

/**
 * Proto serialization of XAesGcm parameters and keys.
 */
public abstract class XAesGcmProtoSerialization {

    public static final ParametersSerializer parametersSerializer;

    public static final ParametersParser parametersParser;

    public static final KeySerializer keySerializer;

    public static final KeyParser keyParser;

    static {
        ByteSequence typeUrl = SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        parametersSerializer = new ParametersSerializer(XAesGcmParameters.class, new SerializationFunction(6));
        parametersParser = new ParametersParser(typeUrl, new SerializationFunction(7));
        // Keys are serialized when their class is ListenerWrapper, which is the class this
        // serializer is registered under.
        keySerializer = new KeySerializer(ListenerWrapper.class, new SerializationFunction(8));
        keyParser = new KeyParser(typeUrl, new SerializationFunction(9));
    }

    /**
     * Only ordinals 1 and 3 are accepted, so a prefix with ordinal 2 or 4, which the
     * ChaCha20Poly1305 mappings accept as CRUNCHY, throws here.
     */
    public static AeadVariant prefixTypeToVariant(OutputPrefixType prefix)
            throws GeneralSecurityException {
        // Matched by the enum's ordinal.
        switch (prefix.ordinal()) {
            case 1:
                return AeadVariant.X_AES_GCM_TINK;
            case 3:
                return AeadVariant.X_AES_GCM_RAW;
            default:
                throw new GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
    }

    public static OutputPrefixType variantToPrefixType(AeadVariant variant)
            throws GeneralSecurityException {
        // The call is made on the argument itself, so a null variant raises NullPointerException
        // instead of reaching the GeneralSecurityException below.
        if (variant.equals(AeadVariant.X_AES_GCM_TINK)) {
            return OutputPrefixType.TINK;
        }
        if (variant.equals(AeadVariant.X_AES_GCM_RAW)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
