// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

import java.nio.ByteBuffer;

/** Output prefixes: a is the empty prefix, a(id) the legacy prefix (0x00 then the id), b(id) the Tink prefix (0x01 then the id). */
public final class c0_2 {
    public static final hn.a_2 a = new hn.a_2(new byte[0]);

    private c0_2() {
    }

    public static hn.a_2 a(Integer id) {
        return prefix((byte) 0, id);
    }

    public static hn.a_2 b(Integer id) {
        return prefix((byte) 1, id);
    }

    private static hn.a_2 prefix(byte first, Integer id) {
        if (id == null) {
            throw new IllegalStateException("An output prefix needs an ID requirement");
        }
        return new hn.a_2(ByteBuffer.allocate(5).put(first).putInt(id).array());
    }
}
