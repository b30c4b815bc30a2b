/*
 * Registers proto serialization for XChaCha20Poly1305 and maps between its AEAD variants and
 * output prefix types. A static initializer creates a parameters serializer and a key serializer,
 * each keyed by a Java class. It also creates a parameters parser and a key parser, which share
 * one type URL. Each of the four gets its own numbered SerializationFunction. The variant mappings
 * accept TINK, CRUNCHY and RAW and throw GeneralSecurityException for anything else.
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
import keys.MediaPlayerHandle;
import keys.XChaCha20Poly1305Parameters;

import proto.OutputPrefixType;

/**
 * Proto serialization of XChaCha20Poly1305 parameters and keys.
 */
public abstract class XChaCha20Poly1305ProtoSerialization {

    public static final ParametersSerializer parametersSerializer;

    public static final ParametersParser parametersParser;

    public static final KeySerializer keySerializer;

    public static final KeyParser keyParser;

    static {
        ByteSequence typeUrl = SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        parametersSerializer = new ParametersSerializer(XChaCha20Poly1305Parameters.class, new SerializationFunction(10));
        parametersParser = new ParametersParser(typeUrl, new SerializationFunction(11));
        // Keys are serialized when their class is MediaPlayerHandle, the class this serializer is
        // registered for.
        keySerializer = new KeySerializer(MediaPlayerHandle.class, new SerializationFunction(12));
        keyParser = new KeyParser(typeUrl, new SerializationFunction(13));
    }

    /**
     * Each known constant's equals is called with the argument, so a null variant is not matched
     * and ends in the throw with "null" in its message.
     */
    public static OutputPrefixType variantToPrefixType(AeadVariant variant)
            throws GeneralSecurityException {
        if (AeadVariant.XCHACHA20_POLY1305_TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (AeadVariant.XCHACHA20_POLY1305_CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (AeadVariant.XCHACHA20_POLY1305_RAW.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static AeadVariant prefixTypeToVariant(OutputPrefixType prefix)
            throws GeneralSecurityException {
        // Matched by the enum's ordinal.
        switch (prefix.ordinal()) {
            // Ordinal 1 gives TINK, ordinals 2 and 4 both give CRUNCHY, ordinal 3 gives RAW, and
            // any other ordinal throws.
            case 1:
                return AeadVariant.XCHACHA20_POLY1305_TINK;
            case 2:
            case 4:
                {
                return AeadVariant.XCHACHA20_POLY1305_CRUNCHY;
            }
            case 3:
                return AeadVariant.XCHACHA20_POLY1305_RAW;
            default:
                // The message shows getNumber(), which may differ from the ordinal that failed to
                // match.
                throw new GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
    }
}
