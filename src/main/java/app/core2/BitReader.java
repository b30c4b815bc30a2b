package app.core2;

/**
 * Reads a byte array bit by bit, most significant bit first. The constructor takes the array, an
 * unused marker byte, the byte limit and the caller's kind tag.
 */
public final class BitReader {
    public byte[] data;
    public int byteLimit;
    public final int kind;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, byte marker, int byteLimit, int kind) {
        this.data = data;
        this.byteLimit = byteLimit;
        this.kind = kind;
    }

    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public void skipBits(int count) {
        setPosition(getPosition() + count);
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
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
}
