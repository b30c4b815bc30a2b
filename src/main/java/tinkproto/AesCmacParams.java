package tinkproto;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/** The parameters of an AES-CMAC key: tag size. e() gives its wire bytes. */
public final class AesCmacParams {
    private int tagSize;

    public static x_2 newBuilder() {
        return new x_2(new AesCmacParams());
    }

    public int getTagSize() {
        return tagSize;
    }

    public static void setTagSize(AesCmacParams message, int value) {
        message.tagSize = value;
    }

    public j_2 e() {
        Wire wire = new Wire();
        wire.varint(1, tagSize);
        return wire.toByteString();
    }

    public static AesCmacParams parseFrom(j_2 data, r_2 registry) throws f0_2 {
        AesCmacParams message = new AesCmacParams();
        Wire.Reader reader = new Wire.Reader(data);
        while (reader.next()) {
            switch (reader.field) {
                case 1:
                    message.tagSize = (int) reader.readVarint();
                    break;
                default:
                    reader.skip();
            }
        }
        return message;
    }
}
