package tinkproto;

import com.google.crypto.tink.shaded.protobuf.j_2;

/** A key template: the key type url, the serialized key format and the output prefix type. */
public final class KeyTemplate {
    String typeUrl = "";
    j_2 value = j_2.EMPTY;
    OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder();
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public j_2 getValue() {
        return value;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
