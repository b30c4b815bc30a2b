package mediautil;

/** A ByteReader whose backing array can be replaced or grown. */
public class ParsableBytes extends ByteReader {
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Makes room for size bytes from the start and rewinds; old contents are not kept. */
    public void resize(int size) {
        reset(data.length < size ? new byte[size] : data, size);
    }
}
