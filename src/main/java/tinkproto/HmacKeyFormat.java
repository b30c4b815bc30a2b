package tinkproto;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/** The format of an HMAC key to make: parameters, key size and version. e() gives its wire bytes. */
public final class HmacKeyFormat {
    private HmacParams params = new HmacParams();
    private int keySize;
    private int version;

    public static x_2 newBuilder() {
        return new x_2(new HmacKeyFormat());
    }

    public HmacParams getParams() {
        return params;
    }

    public static void setParams(HmacKeyFormat message, HmacParams value) {
        message.params = value;
    }

    public int getKeySize() {
        return keySize;
    }

    public static void setKeySize(HmacKeyFormat message, int value) {
        message.keySize = value;
    }

    public int getVersion() {
        return version;
    }

    public static void setVersion(HmacKeyFormat message, int value) {
        message.version = value;
    }

    public j_2 e() {
        Wire wire = new Wire();
        if (params != null) {
            wire.bytes(1, params.e().toByteArray());
        }
        wire.varint(2, keySize);
        wire.varint(3, version);
        return wire.toByteString();
    }

    public static HmacKeyFormat parseFrom(j_2 data, r_2 registry) throws f0_2 {
        HmacKeyFormat message = new HmacKeyFormat();
        Wire.Reader reader = new Wire.Reader(data);
        while (reader.next()) {
            switch (reader.field) {
                case 1:
                    message.params = HmacParams.parseFrom(reader.readBytes(), registry);
                    break;
                case 2:
                    message.keySize = (int) reader.readVarint();
                    break;
                case 3:
                    message.version = (int) reader.readVarint();
                    break;
                default:
                    reader.skip();
            }
        }
        return message;
    }
}
