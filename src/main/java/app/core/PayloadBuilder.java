/*
 * Builds a little-endian byte array: a computed short in the first two bytes, then a fixed int in
 * the next four. The array length comes from BitMixer.mix applied to nine seeds. A capacity below
 * six makes the puts throw BufferOverflowException, and a negative one makes allocate throw.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface PayloadBuilder {
    // The prefix and the buffer size are both derived from mixed constants.
    static byte[] buildPayload() {
        short prefix = (short) (BitMixer.mix(~1529195746 & 0x70a0790 | 0x330b0e, 0x5b25ace2 & 0x27280493 | 0x30f56b4f, 1125361885,
                184839124) ^ 1037127828 % 1034949299);
        int[] seeds = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856,
                1275373743};
        int first = seeds[0];
        int second = seeds[1];
        int third = seeds[2];
        int fourth = seeds[3];
        int fifth = seeds[4];
        int sixth = seeds[5];
        int seventh = seeds[6];
        int eighth = seeds[7];
        int ninth = seeds[8];
        ByteBuffer buffer = ByteBuffer.allocate(BitMixer.mix(second & ~first | third, first & fourth | fifth, sixth, seventh) ^ eighth % ninth);
        // Little-endian order must be set before the puts, or both values are written big-endian.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(prefix);
        buffer.putInt(1182321202);
        // array returns the whole backing array, so any bytes past the sixth stay zero.
        return buffer.array();
    }
}
