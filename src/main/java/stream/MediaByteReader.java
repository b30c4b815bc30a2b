package stream;

/**
 * Bytes of a media sample and where reading stands.
 */
public class MediaByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public final int bytesLeft() {
        return this.limit - this.position;
    }
}
