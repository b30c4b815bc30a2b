package tinkproto;

import java.io.ByteArrayOutputStream;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;

/** Protobuf wire format: varint and length-delimited fields, as the key messages use them. */
final class Wire {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void varint(int field, long value) {
        if (value == 0) {
            return;
        }
        raw((field << 3));
        raw(value);
    }

    void bytes(int field, byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        raw((field << 3) | 2);
        raw(value.length);
        out.write(value, 0, value.length);
    }

    private void raw(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    j_2 toByteString() {
        byte[] data = out.toByteArray();
        return j_2.j(0, data.length, data);
    }

    /** Reads fields one by one. */
    static final class Reader {
        private final byte[] data;
        private int pos;
        int field;
        int type;

        Reader(j_2 value) {
            this.data = value == null ? new byte[0] : value.toByteArray();
        }

        boolean next() throws f0_2 {
            if (pos >= data.length) {
                return false;
            }
            long tag = readVarint();
            field = (int) (tag >>> 3);
            type = (int) (tag & 7);
            return true;
        }

        long readVarint() throws f0_2 {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= data.length) {
                    throw new f0_2("Truncated message");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new f0_2("Malformed varint");
        }

        j_2 readBytes() throws f0_2 {
            int length = (int) readVarint();
            if (length < 0 || pos + length > data.length) {
                throw new f0_2("Truncated message");
            }
            j_2 value = j_2.j(pos, length, data);
            pos += length;
            return value;
        }

        void skip() throws f0_2 {
            switch (type) {
                case 0:
                    readVarint();
                    return;
                case 1:
                    pos += 8;
                    return;
                case 2:
                    readBytes();
                    return;
                case 5:
                    pos += 4;
                    return;
                default:
                    throw new f0_2("Unsupported wire type " + type);
            }
        }
    }
}
