/*
 * Registers proto serialization for ChaCha20Poly1305 and maps between AEAD variants and output
 * prefix types in both directions. A static initializer builds one parameters serializer, one
 * parameters parser, one key serializer and one key parser. The two serializers are keyed by Java
 * class and the two parsers by a shared type URL. Each one gets its own numbered
 * SerializationFunction. The two mapping methods translate variants to prefixes and back, and each
 * throws GeneralSecurityException on a value it does not recognize.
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
import keys.ChaCha20Poly1305Key;
import keys.ChaCha20Poly1305Parameters;

import proto.OutputPrefixType;

/**
 * Proto serialization of ChaCha20Poly1305 parameters and keys.
 */
public abstract class ChaCha20Poly1305ProtoSerialization {

    public static final ParametersSerializer parametersSerializer;

    public static final ParametersParser parametersParser;

    public static final KeySerializer keySerializer;

    public static final KeyParser keyParser;

    static {
        // Both parsers share this byte form of the type URL, so parsed data must carry exactly
        // this URL to reach them.
        ByteSequence typeUrl = SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        parametersSerializer = new ParametersSerializer(ChaCha20Poly1305Parameters.class, new SerializationFunction(2));
        parametersParser = new ParametersParser(typeUrl, new SerializationFunction(3));
        keySerializer = new KeySerializer(ChaCha20Poly1305Key.class, new SerializationFunction(4));
        keyParser = new KeyParser(typeUrl, new SerializationFunction(5));
    }

    /**
     * Compares against each known variant constant in turn; a null or unknown variant reaches the
     * throw with its text in the message.
     */
    public static OutputPrefixType variantToPrefixType(AeadVariant variant)
            throws GeneralSecurityException {
        if (AeadVariant.CHACHA20_POLY1305_TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (AeadVariant.CHACHA20_POLY1305_CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (AeadVariant.CHACHA20_POLY1305_RAW.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static AeadVariant prefixTypeToVariant(OutputPrefixType prefix)
            throws GeneralSecurityException {
        // Matched by the enum's ordinal.
        switch (prefix.ordinal()) {
            // Ordinal 1 maps to TINK, ordinals 2 and 4 both map to CRUNCHY, ordinal 3 maps to RAW,
            // and any other ordinal, including 0, throws.
            case 1:
                return AeadVariant.CHACHA20_POLY1305_TINK;
            case 2:
            case 4:
                {
                return AeadVariant.CHACHA20_POLY1305_CRUNCHY;
            }
            case 3:
                return AeadVariant.CHACHA20_POLY1305_RAW;
            default:
                // The message reports getNumber(), not the ordinal used for matching.
                throw new GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
    }
}
