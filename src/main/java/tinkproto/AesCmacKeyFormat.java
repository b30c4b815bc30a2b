package tinkproto;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/** The format of an AES-CMAC key to make: key size and parameters. e() gives its wire bytes. */
public final class AesCmacKeyFormat {
    private int keySize;
    private AesCmacParams params = new AesCmacParams();

    public static x_2 newBuilder() {
        return new x_2(new AesCmacKeyFormat());
    }

    public int getKeySize() {
        return keySize;
    }

    public static void setKeySize(AesCmacKeyFormat message, int value) {
        message.keySize = value;
    }

    public AesCmacParams getParams() {
        return params;
    }

    public static void setParams(AesCmacKeyFormat message, AesCmacParams value) {
        message.params = value;
    }

    public j_2 e() {
        Wire wire = new Wire();
        wire.varint(1, keySize);
        if (params != null) {
            wire.bytes(2, params.e().toByteArray());
        }
        return wire.toByteString();
    }

    public static AesCmacKeyFormat parseFrom(j_2 data, r_2 registry) throws f0_2 {
        AesCmacKeyFormat message = new AesCmacKeyFormat();
        Wire.Reader reader = new Wire.Reader(data);
        while (reader.next()) {
            switch (reader.field) {
                case 1:
                    message.keySize = (int) reader.readVarint();
                    break;
                case 2:
                    message.params = AesCmacParams.parseFrom(reader.readBytes(), registry);
                    break;
                default:
                    reader.skip();
            }
        }
        return message;
    }
}
