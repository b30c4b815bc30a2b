/*
 * Base for UTF-8 codecs. Subclasses supply decode and encode, while encodedLength counts the
 * encoded bytes and encodeUtf8 writes through the platform encoder.
 */
package app.core;

import ads_mobile_sdk.dg1;
import ads_mobile_sdk.pi3;

import app.core.ta_2;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    public abstract String decode(byte[] bytes, int offset, int length) throws dg1;

    public abstract int encode(String str, byte[] out, int offset, int length);

    public int encodedLength(String str) {
        int length = str.length();
        int i;
        // Skips the leading ASCII run; each of those chars takes one byte, already counted by
        // starting from length.
        for (i = 0; i < length && str.charAt(i) < '\u0080'; i++) {
        }
        int utf8Length = length;
        while (i < length) {
            char c = str.charAt(i);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 for c above 127 and 0 otherwise, so 'é' (233) adds one
                // byte to its base count, giving two.
                utf8Length += (127 - c) >>> 31;
                i++;
                continue;
            }
            try {
                // From the first char at or above 0x800, pi3.a measures the extra bytes for the
                // rest of the string, and the loop then ends.
                utf8Length += pi3.a(str, i);
            } catch (ta_2 e) {
                // Falls back to the platform encoder when the remaining part cannot be measured.
                return str.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        // A total below the char count means the int wrapped; adding 2^32 restores the true length
        // for the error message.
        if (utf8Length >= length) {
            return utf8Length;
        }
        throw new IllegalArgumentException(FormatUtils.withPrefix(((long) utf8Length) + 4294967296L, "UTF-8 length does not fit in int: "));
    }

    public static int encodeUtf8(String str, byte[] out, int offset, int length) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        // length is the room available after offset. The result is the offset just past the
        // written bytes, so "hé" written at offset 3 returns 6.
        if (bytes.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes, 0, out, offset, bytes.length);
        return offset + bytes.length;
    }
}
