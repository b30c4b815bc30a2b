package tinkproto;

import com.google.crypto.tink.shaded.protobuf.j_2;

/** Builds a key template; a() gives it. */
public final class KeyTemplateBuilder {
    private final KeyTemplate template = new KeyTemplate();

    public KeyTemplateBuilder setTypeUrl(String typeUrl) {
        template.typeUrl = typeUrl;
        return this;
    }

    public KeyTemplateBuilder setValue(j_2 value) {
        template.value = value;
        return this;
    }

    public KeyTemplateBuilder setOutputPrefixType(OutputPrefixType type) {
        template.outputPrefixType = type;
        return this;
    }

    public KeyTemplate a() {
        return template;
    }
}
