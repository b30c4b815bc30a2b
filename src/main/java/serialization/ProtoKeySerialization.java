package serialization;

import com.google.crypto.tink.shaded.protobuf.j_2;

import tinkproto.KeyMaterialType;
import tinkproto.OutputPrefixType;

/** A key as its proto: type URL, serialized key value, material type, prefix type, id requirement. */
public final class ProtoKeySerialization implements Serialization {
    private final String typeUrl;
    private final j_2 value;
    private final KeyMaterialType keyMaterialType;
    private final OutputPrefixType outputPrefixType;
    private final Integer idRequirement;

    private ProtoKeySerialization(String typeUrl, j_2 value, KeyMaterialType keyMaterialType,
            OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /** Only RAW keys may lack an id requirement, and they must not have one. */
    public static ProtoKeySerialization create(String typeUrl, j_2 value, KeyMaterialType keyMaterialType,
            OutputPrefixType outputPrefixType, Integer idRequirement) throws java.security.GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (idRequirement != null) {
                throw new java.security.GeneralSecurityException(
                        "Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new java.security.GeneralSecurityException(
                    "Keys with output prefix type different from raw should have an id requirement.");
        }
        return new ProtoKeySerialization(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }

    @Override
    public String getTypeUrl() {
        return typeUrl;
    }

    public j_2 getValue() {
        return value;
    }

    public KeyMaterialType getKeyMaterialType() {
        return keyMaterialType;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public Integer getIdRequirement() {
        return idRequirement;
    }
}
