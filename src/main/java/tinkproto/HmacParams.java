package tinkproto;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.r_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/** The parameters of an HMAC key: hash and tag size. e() gives its wire bytes. */
public final class HmacParams {
    private HashType hash = HashType.UNKNOWN_HASH;
    private int tagSize;

    public static x_2 newBuilder() {
        return new x_2(new HmacParams());
    }

    public HashType getHash() {
        return hash;
    }

    public static void setHash(HmacParams message, HashType value) {
        message.hash = value;
    }

    public int getTagSize() {
        return tagSize;
    }

    public static void setTagSize(HmacParams message, int value) {
        message.tagSize = value;
    }

    public j_2 e() {
        Wire wire = new Wire();
        wire.varint(1, hash.number);
        wire.varint(2, tagSize);
        return wire.toByteString();
    }

    public static HmacParams parseFrom(j_2 data, r_2 registry) throws f0_2 {
        HmacParams message = new HmacParams();
        Wire.Reader reader = new Wire.Reader(data);
        while (reader.next()) {
            switch (reader.field) {
                case 1:
                    message.hash = HashType.forNumber((int) reader.readVarint());
                    break;
                case 2:
                    message.tagSize = (int) reader.readVarint();
                    break;
                default:
                    reader.skip();
            }
        }
        return message;
    }
}
