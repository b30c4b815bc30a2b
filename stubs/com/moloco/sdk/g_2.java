// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.charset.StandardCharsets;

/**
 * The bid token response message: the token (field 1), the public key (field 2) and, when the
 * server sent one, its config (field 3), read from the protobuf wire format.
 */
public final class g_2 {
    public String bidToken = "";
    public String pk = "";
    private Config config;

    /** Whether the response carries a config. */
    public boolean k() {
        return config != null;
    }

    /** The config, or an empty one when none was sent. */
    public Config i() {
        return config != null ? config : new Config();
    }

    public static g_2 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        g_2 message = new g_2();
        Reader reader = new Reader(bytes);
        while (reader.hasMore()) {
            long tag = reader.varint();
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (field == 1 && wireType == 2) {
                message.bidToken = new String(reader.lengthDelimited(), StandardCharsets.UTF_8);
            } else if (field == 2 && wireType == 2) {
                message.pk = new String(reader.lengthDelimited(), StandardCharsets.UTF_8);
            } else if (field == 3 && wireType == 2) {
                message.config = Config.parseFrom(reader.lengthDelimited());
            } else {
                reader.skip(wireType);
            }
        }
        return message;
    }

    /** The bid token config: whether the token is refreshed (field 1). */
    public static final class Config {
        private boolean refresh;

        public boolean i() {
            return refresh;
        }

        static Config parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            Config config = new Config();
            Reader reader = new Reader(bytes);
            while (reader.hasMore()) {
                long tag = reader.varint();
                int wireType = (int) (tag & 7);
                if ((tag >>> 3) == 1 && wireType == 0) {
                    config.refresh = reader.varint() != 0;
                } else {
                    reader.skip(wireType);
                }
            }
            return config;
        }
    }

    /** Reads varints and length-delimited fields of the protobuf wire format. */
    private static final class Reader {
        private final byte[] bytes;
        private int pos;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        boolean hasMore() {
            return pos < bytes.length;
        }

        long varint() throws InvalidProtocolBufferException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= bytes.length) {
                    throw new InvalidProtocolBufferException("Truncated varint");
                }
                byte b = bytes[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new InvalidProtocolBufferException("Malformed varint");
        }

        byte[] lengthDelimited() throws InvalidProtocolBufferException {
            long length = varint();
            if (length < 0 || pos + length > bytes.length) {
                throw new InvalidProtocolBufferException("Truncated field");
            }
            byte[] out = new byte[(int) length];
            System.arraycopy(bytes, pos, out, 0, out.length);
            pos += out.length;
            return out;
        }

        void skip(int wireType) throws InvalidProtocolBufferException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    lengthDelimited();
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new InvalidProtocolBufferException("Unknown wire type " + wireType);
            }
            if (pos > bytes.length) {
                throw new InvalidProtocolBufferException("Truncated field");
            }
        }
    }
}
