package tinkproto;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/** An AES-CMAC key: version, key bytes and parameters. e() gives its wire bytes. */
public final class AesCmacKeyProto {
    private int version;
    private j_2 keyValue = j_2.EMPTY;
    private AesCmacParams params = new AesCmacParams();

    public static x_2 newBuilder() {
        return new x_2(new AesCmacKeyProto());
    }

    public int getVersion() {
        return version;
    }

    public static void setVersion(AesCmacKeyProto message, int value) {
        message.version = value;
    }

    public j_2 getKeyValue() {
        return keyValue;
    }

    public static void setKeyValue(AesCmacKeyProto message, j_2 value) {
        message.keyValue = value;
    }

    public AesCmacParams getParams() {
        return params;
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParams value) {
        message.params = value;
    }

    public j_2 e() {
        Wire wire = new Wire();
        wire.varint(1, version);
        wire.bytes(2, keyValue.toByteArray());
        if (params != null) {
            wire.bytes(3, params.e().toByteArray());
        }
        return wire.toByteString();
    }

    public static AesCmacKeyProto parseFrom(j_2 data, r_2 registry) throws f0_2 {
        AesCmacKeyProto message = new AesCmacKeyProto();
        Wire.Reader reader = new Wire.Reader(data);
        while (reader.next()) {
            switch (reader.field) {
                case 1:
                    message.version = (int) reader.readVarint();
                    break;
                case 2:
                    message.keyValue = reader.readBytes();
                    break;
                case 3:
                    message.params = AesCmacParams.parseFrom(reader.readBytes(), registry);
                    break;
                default:
                    reader.skip();
            }
        }
        return message;
    }
}
