package serialization;

import tinkproto.KeyTemplate;

/** Parameters as the key template proto they are written to. */
public final class ProtoParametersSerialization implements Serialization {
    private final KeyTemplate keyTemplate;

    private ProtoParametersSerialization(KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersSerialization create(KeyTemplate keyTemplate) {
        return new ProtoParametersSerialization(keyTemplate);
    }

    public KeyTemplate getKeyTemplate() {
        return keyTemplate;
    }

    @Override
    public String getTypeUrl() {
        return keyTemplate.getTypeUrl();
    }
}
