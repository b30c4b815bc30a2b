package imageheader;

import java.io.IOException;

/** Reads the bytes of an image header. */
public interface Reader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    long skip(long total) throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;
}
