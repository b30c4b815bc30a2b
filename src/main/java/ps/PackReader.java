package ps;

// Reads the system clock reference (SCR) of an MPEG program stream pack header.
public final class PackReader {
    public static final long TIME_UNSET = -9223372036854775807L;

    private PackReader() {
    }

    // The SCR of the pack header at the reader's position (its 9 bytes after the start code); the
    // position is left where it was. TIME_UNSET when fewer bytes are left or the marker bits do not
    // match.
    public static long readScr(mediautil.ByteReader reader) {
        if (reader.bytesLeft() < 9) {
            return TIME_UNSET;
        }
        byte[] header = new byte[9];
        System.arraycopy(reader.data, reader.position, header, 0, header.length);
        return readScr(header);
    }

    // The SCR base of a pack header (6 bytes after the start code), or TIME_UNSET when the marker
    // bits do not match.
    public static long readScr(byte[] header) {
        if (header.length < 6 || (header[0] & 0xC4) != 0x44 || (header[2] & 0x04) != 0x04
                || (header[4] & 0x04) != 0x04 || (header[5] & 0x01) != 0x01) {
            return TIME_UNSET;
        }
        return ((header[0] & 0x38L) >> 3) << 30
                | (header[0] & 0x03L) << 28
                | (header[1] & 0xFFL) << 20
                | ((header[2] & 0xF8L) >> 3) << 15
                | (header[2] & 0x03L) << 13
                | (header[3] & 0xFFL) << 5
                | (header[4] & 0xF8L) >> 3;
    }
}
