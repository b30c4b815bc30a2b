package mediaio;

/**
 * A byte array read front to back: position is the next byte, limit the end of the data.
 */
public class MediaByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public MediaByteReader() {
        this(new byte[0]);
    }

    public MediaByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public final int getPosition() {
        return position;
    }

    public final int getLimit() {
        return limit;
    }

    public final int bytesLeft() {
        return limit - position;
    }

    public final void reset(byte[] newData, int newLimit) {
        this.data = newData;
        this.limit = newLimit;
        this.position = 0;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void skipBytes(int count) {
        position += count;
    }

    public final int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public final int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
