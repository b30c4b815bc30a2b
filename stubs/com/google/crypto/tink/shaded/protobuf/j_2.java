// Stand-in for a class of Tink's shaded protobuf runtime (obfuscated; not served under this name): called members only.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

/** An immutable byte string. */
public final class j_2 {
    public static final j_2 EMPTY = new j_2(new byte[0]);

    private final byte[] bytes;

    private j_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies length bytes of data from offset. */
    public static j_2 j(int offset, int length, byte[] data) {
        return new j_2(Arrays.copyOfRange(data, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** The bytes, copied. */
    public byte[] n() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && Arrays.equals(bytes, ((j_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
