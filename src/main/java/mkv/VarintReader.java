package mkv;

import androidx.media3.extractor.ExtractorInput;
import java.io.IOException;

/** Reads EBML variable-length integers: the count of leading zero bits of the first byte gives the length. */
public final class VarintReader {
    /** Returned when the input ended before the first byte. */
    public static final long END_OF_INPUT = -1L;
    /** Returned when the length is larger than the caller allows. */
    public static final long LENGTH_TOO_LONG = -2L;

    private final byte[] scratch = new byte[8];

    /** The length in bytes of the last varint read. */
    public int lastLength;

    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return END_OF_INPUT;
        }
        int first = scratch[0] & 0xff;
        int length = lengthOf(first);
        if (length == -1 || length > maximumAllowedLength) {
            return LENGTH_TOO_LONG;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        lastLength = length;
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xff);
        }
        return value;
    }

    /** The varint length that a first byte announces, or -1 when it has no length marker bit. */
    public static int lengthOf(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & (0x80 >> i)) != 0) {
                return i + 1;
            }
        }
        return -1;
    }
}
