// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package b5;

/** Reads bits of a byte array, most significant first. */
public class w_2 {
    private byte[] data = new byte[0];
    private int byteOffset;
    private int bitOffset;
    private int byteLimit;

    /** kind is the shape the caller asked for; every shape reads the same way. */
    public w_2(int kind) {
    }

    /** Reads the bytes of buffer from its position up to its limit. */
    public void p(nx.l_2 buffer) {
        data = buffer.a;
        byteLimit = buffer.c;
        byteOffset = buffer.b_4;
        bitOffset = 0;
    }

    public int bitsLeft() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            bitOffset++;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    /** Moves to the start of the next byte, unless already there. */
    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
