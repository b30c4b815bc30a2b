package tinkproto;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/** An HMAC key: version, parameters and key bytes. e() gives its wire bytes. */
public final class HmacKeyProto {
    private int version;
    private HmacParams params = new HmacParams();
    private j_2 keyValue = j_2.EMPTY;

    public static x_2 newBuilder() {
        return new x_2(new HmacKeyProto());
    }

    public int getVersion() {
        return version;
    }

    public static void setVersion(HmacKeyProto message, int value) {
        message.version = value;
    }

    public HmacParams getParams() {
        return params;
    }

    public static void setParams(HmacKeyProto message, HmacParams value) {
        message.params = value;
    }

    public j_2 getKeyValue() {
        return keyValue;
    }

    public static void setKeyValue(HmacKeyProto message, j_2 value) {
        message.keyValue = value;
    }

    public j_2 e() {
        Wire wire = new Wire();
        wire.varint(1, version);
        if (params != null) {
            wire.bytes(2, params.e().toByteArray());
        }
        wire.bytes(3, keyValue.toByteArray());
        return wire.toByteString();
    }

    public static HmacKeyProto parseFrom(j_2 data, r_2 registry) throws f0_2 {
        HmacKeyProto message = new HmacKeyProto();
        Wire.Reader reader = new Wire.Reader(data);
        while (reader.next()) {
            switch (reader.field) {
                case 1:
                    message.version = (int) reader.readVarint();
                    break;
                case 2:
                    message.params = HmacParams.parseFrom(reader.readBytes(), registry);
                    break;
                case 3:
                    message.keyValue = reader.readBytes();
                    break;
                default:
                    reader.skip();
            }
        }
        return message;
    }
}
