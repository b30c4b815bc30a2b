// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package hn;

import java.util.Arrays;

/** An immutable byte sequence; a holds the bytes. */
public final class a_2 {
    public final byte[] a;

    public a_2(byte[] bytes) {
        this.a = bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Arrays.equals(a, ((a_2) other).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        for (byte b : a) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.append(')').toString();
    }
}
